/*
 * Wires the twelve views of a campus search row into a SearchCampusVH. bind looks up each id in
 * the source view tree through the ButterKnife Finder, casts the view to the field's type and
 * assigns it. unbind sets the same fields back to null. bind has to run before the holder's own
 * bind reads any of these fields, and after unbind every one of them is null until the holder is
 * bound again.
 */
package com.renteto.parents.x.ui.homepage.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.StarLevelBar;

public class SearchCampusVH$$ViewBinder<T extends SearchCampusVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is missing from the
    // layout. castView fails the same way when the view has a different type. A mismatched layout
    // therefore breaks binding at once instead of leaving a null field behind.
    view = finder.findRequiredView(source, R.id.logo, "field 'logo'");
    target.logo = (ImageView) finder.castView(view, R.id.logo, "field 'logo'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (TextView) finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.starLevelBar, "field 'starLevelBar'");
    target.starLevelBar = (StarLevelBar) finder.castView(view, R.id.starLevelBar, "field 'starLevelBar'");
    view = finder.findRequiredView(source, R.id.browserCounter, "field 'browserCounter'");
    target.browserCounter = (TextView) finder.castView(view, R.id.browserCounter, "field 'browserCounter'");
    view = finder.findRequiredView(source, R.id.teacherCounter, "field 'teacherCounter'");
    target.teacherCounter = (TextView) finder.castView(view, R.id.teacherCounter, "field 'teacherCounter'");
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    // divider is held as a plain View, so the found view is assigned without a cast.
    target.divider = view;
    view = finder.findRequiredView(source, R.id.courseCounter, "field 'courseCounter'");
    target.courseCounter = (TextView) finder.castView(view, R.id.courseCounter, "field 'courseCounter'");
    view = finder.findRequiredView(source, R.id.commentCounter, "field 'commentCounter'");
    target.commentCounter = (TextView) finder.castView(view, R.id.commentCounter, "field 'commentCounter'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = (TextView) finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.distanceCounter, "field 'distanceCounter'");
    target.distanceCounter = (TextView) finder.castView(view, R.id.distanceCounter, "field 'distanceCounter'");
    view = finder.findRequiredView(source, R.id.campusStamp, "field 'campusStamp'");
    target.campusStamp = (TextView) finder.castView(view, R.id.campusStamp, "field 'campusStamp'");
    view = finder.findRequiredView(source, R.id.excellentCampus, "field 'excellentCampus'");
    target.excellentCampus = (ImageView) finder.castView(view, R.id.excellentCampus, "field 'excellentCampus'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the twelve fields that bind set. Any holder code that reads them after this
    // point would hit a NullPointerException.
    target.logo = null;
    target.name = null;
    target.starLevelBar = null;
    target.browserCounter = null;
    target.teacherCounter = null;
    target.divider = null;
    target.courseCounter = null;
    target.commentCounter = null;
    target.address = null;
    target.distanceCounter = null;
    target.campusStamp = null;
    target.excellentCampus = null;
  }
}
