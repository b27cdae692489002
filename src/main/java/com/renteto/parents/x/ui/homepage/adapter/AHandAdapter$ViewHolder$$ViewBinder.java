/*
 * Copies the seven views of an AHandAdapter row into its ViewHolder fields and clears them again;
 * ButterKnife.bind in the holder's constructor reaches this binder through the holder's class name
 * plus the $$ViewBinder suffix.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;
import com.coding.qzy.baselibrary.utils.background.view.BLButton;

public class AHandAdapter$ViewHolder$$ViewBinder<T extends AHandAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  /**
   * Each pair of steps looks up one view by id under source and casts it to the field's type.
   * findRequiredView fails when the id is missing, and the quoted field name goes into that error
   * message, so a layout lacking any of these ids cannot be bound.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.tvCourseName, "field 'tvCourseName'");
    target.tvCourseName = finder.castView(view, R.id.tvCourseName, "field 'tvCourseName'");
    view = (View) finder.findRequiredView(source, R.id.tvCourseDate, "field 'tvCourseDate'");
    target.tvCourseDate = finder.castView(view, R.id.tvCourseDate, "field 'tvCourseDate'");
    view = (View) finder.findRequiredView(source, R.id.tvTimeTable, "field 'tvTimeTable'");
    target.tvTimeTable = finder.castView(view, R.id.tvTimeTable, "field 'tvTimeTable'");
    view = (View) finder.findRequiredView(source, R.id.tvCourseLocation, "field 'tvCourseLocation'");
    target.tvCourseLocation = finder.castView(view, R.id.tvCourseLocation, "field 'tvCourseLocation'");
    view = (View) finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
    view = (View) finder.findRequiredView(source, R.id.login, "field 'login'");
    target.login = finder.castView(view, R.id.login, "field 'login'");
  }

  /**
   * Drops every view reference the bind step set, so the holder no longer keeps the row's views.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvCourseName = null;
    target.tvCourseDate = null;
    target.tvTimeTable = null;
    target.tvCourseLocation = null;
    target.tvPrice = null;
    target.login = null;
  }
}
