/*
 * Binds the search box, the result list and the empty-page layout of a BranchCampusSearchActivity.
 * Each one is found by id as a required view, cast to its field's type and stored on the target.
 * unbind sets the same three fields back to null, so the activity must not use them after
 * unbinding.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.XEditText;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;

public class BranchCampusSearchActivity$$ViewBinder<T extends BranchCampusSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.inputBox, "field 'inputBox'");
    target.inputBox = finder.castView(view, R.id.inputBox, "field 'inputBox'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipe_target'");
    target.swipe_target = finder.castView(view, R.id.swipe_target, "field 'swipe_target'");
    view = finder.findRequiredView(source, R.id.emptyPage, "field 'emptyPage'");
    target.emptyPage = finder.castView(view, R.id.emptyPage, "field 'emptyPage'");
  }

  @Override
  public void unbind(T target) {
    target.inputBox = null;
    target.swipe_target = null;
    target.emptyPage = null;
  }
}
