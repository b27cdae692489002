/*
 * Fills and clears the nine view fields of an ArtExamAdapter row holder; ButterKnife.bind in the
 * holder's constructor reaches this binder through the holder's class name.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class ArtExamAdapter$ViewHolder$$ViewBinder<T extends ArtExamAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  /**
   * Each pair of steps looks up one id under source and casts the view to its field's type.
   * findRequiredView fails with the quoted field name in its message if an id is absent, and
   * castView fails if the view is not of the field's type. Any layout bound this way must
   * therefore contain all nine ids with compatible views.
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
    view = (View) finder.findRequiredView(source, R.id.tvRequire, "field 'tvRequire'");
    target.tvRequire = finder.castView(view, R.id.tvRequire, "field 'tvRequire'");
    view = (View) finder.findRequiredView(source, R.id.tvSpecialityName, "field 'tvSpecialityName'");
    target.tvSpecialityName = finder.castView(view, R.id.tvSpecialityName, "field 'tvSpecialityName'");
    view = (View) finder.findRequiredView(source, R.id.tvLevelName, "field 'tvLevelName'");
    target.tvLevelName = finder.castView(view, R.id.tvLevelName, "field 'tvLevelName'");
  }

  /**
   * Nulls all nine references set by bind, so the holder stops pointing at the row's views.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvCourseName = null;
    target.tvCourseDate = null;
    target.tvTimeTable = null;
    target.tvCourseLocation = null;
    target.tvPrice = null;
    target.tvRequire = null;
    target.tvSpecialityName = null;
    target.tvLevelName = null;
  }
}
