/*
 * Binds SelectLeaveAdapter.ViewHolder's tvCourse, tvCourseDate and checkBox fields to their views
 * in a leave row by id. Each lookup fails through ButterKnife's Finder when the id is missing or
 * the view has another type. unbind nulls the same three fields so the holder keeps no view
 * references.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class SelectLeaveAdapter$ViewHolder$$ViewBinder<T extends SelectLeaveAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvCourse, "field 'tvCourse'");
    target.tvCourse = finder.castView(view, R.id.tvCourse, "field 'tvCourse'");
    view = finder.findRequiredView(source, R.id.tvCourseDate, "field 'tvCourseDate'");
    target.tvCourseDate = finder.castView(view, R.id.tvCourseDate, "field 'tvCourseDate'");
    view = finder.findRequiredView(source, R.id.checkBox, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.checkBox, "field 'checkBox'");
  }

  @Override
  public void unbind(T target) {
    target.tvCourse = null;
    target.tvCourseDate = null;
    target.checkBox = null;
  }
}
