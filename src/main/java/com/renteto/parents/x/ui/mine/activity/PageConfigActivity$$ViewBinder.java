/*
 * Connects the nine TextView fields of PageConfigActivity to views in its inflated layout, and
 * detaches them again. bind looks up each view by its resource id and casts it into the field of
 * the same name. unbind sets those same fields back to null so the activity no longer holds the
 * views. bind must run before the activity reads any of these fields.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class PageConfigActivity$$ViewBinder<T extends PageConfigActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines finds one view by id in source and casts it into the matching field. Source
   * can be an activity or a view, depending on the finder. The quoted text names the field in the
   * error raised when the layout lacks that id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvPackageName, "field 'tvPackageName'");
    target.tvPackageName = finder.castView(view, R.id.tvPackageName, "field 'tvPackageName'");
    view = finder.findRequiredView(source, R.id.tvMId, "field 'tvMId'");
    target.tvMId = finder.castView(view, R.id.tvMId, "field 'tvMId'");
    view = finder.findRequiredView(source, R.id.tvPId, "field 'tvPId'");
    target.tvPId = finder.castView(view, R.id.tvPId, "field 'tvPId'");
    view = finder.findRequiredView(source, R.id.tvJpush, "field 'tvJpush'");
    target.tvJpush = finder.castView(view, R.id.tvJpush, "field 'tvJpush'");
    view = finder.findRequiredView(source, R.id.tvBaiDu, "field 'tvBaiDu'");
    target.tvBaiDu = finder.castView(view, R.id.tvBaiDu, "field 'tvBaiDu'");
    view = finder.findRequiredView(source, R.id.tvBuglyKey, "field 'tvBuglyKey'");
    target.tvBuglyKey = finder.castView(view, R.id.tvBuglyKey, "field 'tvBuglyKey'");
    view = finder.findRequiredView(source, R.id.tvUmeng, "field 'tvUmeng'");
    target.tvUmeng = finder.castView(view, R.id.tvUmeng, "field 'tvUmeng'");
    view = finder.findRequiredView(source, R.id.versionName, "field 'versionName'");
    target.versionName = finder.castView(view, R.id.versionName, "field 'versionName'");
    view = finder.findRequiredView(source, R.id.versionCode, "field 'versionCode'");
    target.versionCode = finder.castView(view, R.id.versionCode, "field 'versionCode'");
  }

  /**
   * Clears exactly the nine fields that bind sets, so after unbinding any use of them in the
   * activity throws NullPointerException.
   */
  @Override public void unbind(T target) {
    target.tvPackageName = null;
    target.tvMId = null;
    target.tvPId = null;
    target.tvJpush = null;
    target.tvBaiDu = null;
    target.tvBuglyKey = null;
    target.tvUmeng = null;
    target.versionName = null;
    target.versionCode = null;
  }
}
