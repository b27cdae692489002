/*
 * Connects the six text views of a sub-order row to the SubOrderVH fields with ButterKnife,
 * looking each up by its layout id, then sets them all back to null on unbind. The fields are
 * written directly, so they must stay at least package-visible on SubOrderVH.
 */
package com.renteto.parents.x.ui.mine.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class SubOrderVH$$ViewBinder<T extends com.renteto.parents.x.ui.mine.adapter.viewholder.SubOrderVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.goodsName, "field 'goodsName'");
    target.goodsName = finder.castView(view, R.id.goodsName, "field 'goodsName'");
    view = finder.findRequiredView(source, R.id.courseStartDate, "field 'courseStartDate'");
    target.courseStartDate = finder.castView(view, R.id.courseStartDate, "field 'courseStartDate'");
    view = finder.findRequiredView(source, R.id.tvCourseCount, "field 'tvCourseCount'");
    target.tvCourseCount = finder.castView(view, R.id.tvCourseCount, "field 'tvCourseCount'");
    view = finder.findRequiredView(source, R.id.campusName, "field 'campusName'");
    target.campusName = finder.castView(view, R.id.campusName, "field 'campusName'");
    view = finder.findRequiredView(source, R.id.teacherName, "field 'teacherName'");
    target.teacherName = finder.castView(view, R.id.teacherName, "field 'teacherName'");
    view = finder.findRequiredView(source, R.id.courseName, "field 'courseName'");
    target.courseName = finder.castView(view, R.id.courseName, "field 'courseName'");
  }

  @Override
  public void unbind(T target) {
    target.goodsName = null;
    target.courseStartDate = null;
    target.tvCourseCount = null;
    target.campusName = null;
    target.teacherName = null;
    target.courseName = null;
  }
}
