/*
 * Binds the single RecyclerView rcyAttendance of AttendanceDetailsActivity by resource id and
 * clears it in unbind.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class AttendanceDetailsActivity$$ViewBinder<T extends com.renteto.parents.x.ui.mine.activity.AttendanceDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rcyAttendance, "field 'rcyAttendance'");
    target.rcyAttendance = finder.castView(view, R.id.rcyAttendance, "field 'rcyAttendance'");
  }

  @Override
  public void unbind(T target) {
    target.rcyAttendance = null;
  }
}
