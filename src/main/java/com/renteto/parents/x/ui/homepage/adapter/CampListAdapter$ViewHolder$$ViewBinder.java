/*
 * Binds the six views of a camp list row (cover image, title and four text lines) to
 * CampListAdapter.ViewHolder by resource id. unbind sets all six fields back to null.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class CampListAdapter$ViewHolder$$ViewBinder<T extends CampListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    // The field names follow layout ids, not content: CampListAdapter puts the signup deadline in
    // tvCourseName, the target group in tvCourseLocation and the remaining places in tvRequire.
    view = finder.findRequiredView(source, R.id.tvCourseName, "field 'tvCourseName'");
    target.tvCourseName = finder.castView(view, R.id.tvCourseName, "field 'tvCourseName'");
    view = finder.findRequiredView(source, R.id.tvCourseLocation, "field 'tvCourseLocation'");
    target.tvCourseLocation = finder.castView(view, R.id.tvCourseLocation, "field 'tvCourseLocation'");
    view = finder.findRequiredView(source, R.id.tvRequire, "field 'tvRequire'");
    target.tvRequire = finder.castView(view, R.id.tvRequire, "field 'tvRequire'");
    view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
  }

  @Override public void unbind(T target) {
    target.img = null;
    target.tvTitle = null;
    target.tvCourseName = null;
    target.tvCourseLocation = null;
    target.tvRequire = null;
    target.tvPrice = null;
  }
}
