/*
 * Looks up the counter text, the pager and the photo layout of WorkPhotoViewActivity by id and
 * assigns them to its fields, then nulls them on unbind. The pager id is R.id.pager while the
 * field is mPager, so the message names mPager; an absent id or a wrong type fails during bind.
 */
package com.renteto.parents.x.homework.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class WorkPhotoViewActivity$$ViewBinder<T extends WorkPhotoViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pointTips, "field 'pointTips'");
    target.pointTips = finder.castView(view, R.id.pointTips, "field 'pointTips'");
    view = finder.findRequiredView(source, R.id.pager, "field 'mPager'");
    target.mPager = finder.castView(view, R.id.pager, "field 'mPager'");
    view = finder.findRequiredView(source, R.id.photoLayout, "field 'photoLayout'");
    target.photoLayout = finder.castView(view, R.id.photoLayout, "field 'photoLayout'");
  }

  @Override public void unbind(T target) {
    target.pointTips = null;
    target.mPager = null;
    target.photoLayout = null;
  }
}
