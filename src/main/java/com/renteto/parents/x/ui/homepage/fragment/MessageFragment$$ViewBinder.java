/*
 * Wires four views of the message layout into MessageFragment's fields on bind and nulls all of
 * them on unbind. Each lookup is required, so a missing id makes the bind fail.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.x.R;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;

public class MessageFragment$$ViewBinder<T extends MessageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The RecyclerView with id swipe_target is stored as messageList.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'messageList'");
    target.messageList = finder.<RecyclerView>castView(view, R.id.swipe_target, "field 'messageList'");
    view = finder.findRequiredView(source, R.id.emptyPage, "field 'emptyPage'");
    target.emptyPage = finder.<EmptyPageLayout>castView(view, R.id.emptyPage, "field 'emptyPage'");
    view = finder.findRequiredView(source, R.id.stl_load_more, "field 'stl_load_more'");
    target.stl_load_more = finder.<SwipeToLoadLayout>castView(view, R.id.stl_load_more, "field 'stl_load_more'");
    // The status bar placeholder is kept as a plain View with no cast, because only its background
    // colour is changed.
    view = finder.findRequiredView(source, R.id.statusBarPlaceHolder, "field 'statusBarPlaceHolder'");
    target.statusBarPlaceHolder = view;
  }

  @Override
  public void unbind(T target) {
    target.messageList = null;
    target.emptyPage = null;
    target.stl_load_more = null;
    target.statusBarPlaceHolder = null;
  }
}
