package com.renteto.parents.x.im.ui.fragment;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;

public class IMFragment$$ViewBinder<T extends IMFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_message_time, "field 'tv_message_time'");
    target.tv_message_time = finder.<TextView>castView(view, R.id.tv_message_time, "field 'tv_message_time'");
    view = finder.findRequiredView(source, R.id.tv_message_content, "field 'tv_message_content'");
    target.tv_message_content = finder.<TextView>castView(view, R.id.tv_message_content, "field 'tv_message_content'");
    view = finder.findRequiredView(source, R.id.fl_unread_view_left, "field 'fl_unread_view_left'");
    target.fl_unread_view_left = finder.<FrameLayout>castView(view, R.id.fl_unread_view_left, "field 'fl_unread_view_left'");
    view = finder.findRequiredView(source, R.id.tv_unread_message, "field 'tv_unread_message'");
    target.tv_unread_message = finder.<TextView>castView(view, R.id.tv_unread_message, "field 'tv_unread_message'");
    view = finder.findRequiredView(source, R.id.tl_tab, "field 'tl_tab'");
    target.tl_tab = finder.<TabLayout>castView(view, R.id.tl_tab, "field 'tl_tab'");
    view = finder.findRequiredView(source, R.id.ll_app_helper, "field 'll_app_helper'");
    target.ll_app_helper = finder.<LinearLayout>castView(view, R.id.ll_app_helper, "field 'll_app_helper'");
    view = finder.findRequiredView(source, R.id.tv_create_group, "field 'tv_create_group'");
    target.tv_create_group = finder.<TextView>castView(view, R.id.tv_create_group, "field 'tv_create_group'");
    view = finder.findRequiredView(source, R.id.tv_top_title, "field 'tv_top_title'");
    target.tv_top_title = finder.<TextView>castView(view, R.id.tv_top_title, "field 'tv_top_title'");
    view = finder.findRequiredView(source, R.id.rc_conversation_title, "field 'rc_conversation_title'");
    target.rc_conversation_title = finder.<TextView>castView(view, R.id.rc_conversation_title, "field 'rc_conversation_title'");
    view = finder.findRequiredView(source, R.id.loginPanel, "field 'loginPanel'");
    target.loginPanel = finder.<LinearLayout>castView(view, R.id.loginPanel, "field 'loginPanel'");
    view = finder.findRequiredView(source, R.id.ll_im_content, "field 'll_im_content'");
    target.ll_im_content = finder.<LinearLayout>castView(view, R.id.ll_im_content, "field 'll_im_content'");
    view = finder.findRequiredView(source, R.id.benediction_view, "field 'benediction_view'");
    target.benediction_view = finder.<RelativeLayout>castView(view, R.id.benediction_view, "field 'benediction_view'");
    view = finder.findRequiredView(source, R.id.benediction_text, "field 'benediction_text'");
    target.benediction_text = finder.<TextView>castView(view, R.id.benediction_text, "field 'benediction_text'");
    view = finder.findRequiredView(source, R.id.benediction_data, "field 'benediction_data'");
    target.benediction_data = finder.<TextView>castView(view, R.id.benediction_data, "field 'benediction_data'");
    view = finder.findRequiredView(source, R.id.login, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tv_message_time = null;
    target.tv_message_content = null;
    target.fl_unread_view_left = null;
    target.tv_unread_message = null;
    target.tl_tab = null;
    target.ll_app_helper = null;
    target.tv_create_group = null;
    target.tv_top_title = null;
    target.rc_conversation_title = null;
    target.loginPanel = null;
    target.ll_im_content = null;
    target.benediction_view = null;
    target.benediction_text = null;
    target.benediction_data = null;
  }
}
