/*
 * Connects the eleven named fields of the newer teacher row holder to their views and clears them
 * again. bind looks each id up in the source view through the finder, and unbind sets the same
 * eleven fields to null. Compared with the older binder it adds the transparentLayout and
 * excellentTeacher ids, so whatever layout the holder is built from must contain both.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class SearchTeacherTempleteNewAdapter$TeacherTempleteViewHolder$$ViewBinder<T extends SearchTeacherTempleteNewAdapter.TeacherTempleteViewHolder> implements ButterKnife.ViewBinder<T> {

  /**
   * findRequiredView stops binding with the quoted field name when an id is absent. castView does
   * the same when the view's type differs from the field; for example, transparentLayout must be a
   * RelativeLayout.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.head, "field 'head'");
    target.head = (ImageView) finder.castView(view, R.id.head, "field 'head'");
    view = (View) finder.findRequiredView(source, R.id.sex, "field 'sex'");
    target.sex = (ImageView) finder.castView(view, R.id.sex, "field 'sex'");
    view = (View) finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (TextView) finder.castView(view, R.id.name, "field 'name'");
    view = (View) finder.findRequiredView(source, R.id.teachingYear, "field 'teachingYear'");
    target.teachingYear = (TextView) finder.castView(view, R.id.teachingYear, "field 'teachingYear'");
    view = (View) finder.findRequiredView(source, R.id.teacherTag1, "field 'teacherTag1'");
    target.teacherTag1 = (TextView) finder.castView(view, R.id.teacherTag1, "field 'teacherTag1'");
    view = (View) finder.findRequiredView(source, R.id.teacherTag2, "field 'teacherTag2'");
    target.teacherTag2 = (TextView) finder.castView(view, R.id.teacherTag2, "field 'teacherTag2'");
    view = (View) finder.findRequiredView(source, R.id.courses, "field 'courses'");
    target.courses = (TextView) finder.castView(view, R.id.courses, "field 'courses'");
    view = (View) finder.findRequiredView(source, R.id.introduce, "field 'introduce'");
    target.introduce = (TextView) finder.castView(view, R.id.introduce, "field 'introduce'");
    view = (View) finder.findRequiredView(source, R.id.belongCampuses, "field 'belongCampuses'");
    target.belongCampuses = (TextView) finder.castView(view, R.id.belongCampuses, "field 'belongCampuses'");
    view = (View) finder.findRequiredView(source, R.id.transparentLayout, "field 'transparentLayout'");
    target.transparentLayout = (RelativeLayout) finder.castView(view, R.id.transparentLayout, "field 'transparentLayout'");
    view = (View) finder.findRequiredView(source, R.id.excellentTeacher, "field 'excellentTeacher'");
    target.excellentTeacher = (ImageView) finder.castView(view, R.id.excellentTeacher, "field 'excellentTeacher'");
  }

  /**
   * Nulling every field lets the holder drop its view references, and any later use of a field
   * will find null.
   */
  @Override public void unbind(T target) {
    target.head = null;
    target.sex = null;
    target.name = null;
    target.teachingYear = null;
    target.teacherTag1 = null;
    target.teacherTag2 = null;
    target.courses = null;
    target.introduce = null;
    target.belongCampuses = null;
    target.transparentLayout = null;
    target.excellentTeacher = null;
  }
}
