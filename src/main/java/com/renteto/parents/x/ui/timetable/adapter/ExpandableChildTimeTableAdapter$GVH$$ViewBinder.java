/*
 * Connects the fields of an ExpandableChildTimeTableAdapter.GVH holder to the views inside a group
 * row, and releases them again. bind looks up each id in the source view through the ButterKnife
 * Finder, which requires each view to exist, and casts it to the field's type. unbind sets the
 * same seven fields to null. ButterKnife.bind in the GVH constructor leads here, so the group
 * layout must contain all seven ids.
 */
package com.renteto.parents.x.ui.timetable.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ExpandableChildTimeTableAdapter$GVH$$ViewBinder<T extends ExpandableChildTimeTableAdapter.GVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the string names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.childHead, "field 'childHead'");
    target.childHead = (CircleImageView) finder.castView(view, R.id.childHead, "field 'childHead'");
    view = finder.findRequiredView(source, R.id.courseName, "field 'courseName'");
    target.courseName = (TextView) finder.castView(view, R.id.courseName, "field 'courseName'");
    view = finder.findRequiredView(source, R.id.courseTime, "field 'courseTime'");
    target.courseTime = (TextView) finder.castView(view, R.id.courseTime, "field 'courseTime'");
    view = finder.findRequiredView(source, R.id.expandArrow, "field 'expandArrow'");
    target.expandArrow = (ImageView) finder.castView(view, R.id.expandArrow, "field 'expandArrow'");
    view = finder.findRequiredView(source, R.id.courseDetailArea, "field 'courseDetailArea'");
    // courseDetailArea is declared as a plain View, so no cast is needed; it serves as the click
    // target for browsing the course.
    target.courseDetailArea = view;
    view = finder.findRequiredView(source, R.id.courseTeacher, "field 'courseTeacher'");
    target.courseTeacher = (TextView) finder.castView(view, R.id.courseTeacher, "field 'courseTeacher'");
    view = finder.findRequiredView(source, R.id.childName, "field 'childName'");
    target.childName = (TextView) finder.castView(view, R.id.childName, "field 'childName'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the holder drop its view references, and the holder's bind cannot be
    // used again until the views are bound anew.
    target.childHead = null;
    target.courseName = null;
    target.courseTime = null;
    target.expandArrow = null;
    target.courseDetailArea = null;
    target.courseTeacher = null;
    target.childName = null;
  }
}
