/*
 * Binds the seven view fields of a MyConversationListFragment to views found by resource id, and
 * clears them again. bind uses the ButterKnife finder to require each view in source, which fails
 * with the quoted field description if an id is absent, then casts the view to the field's
 * declared type. unbind sets the same fields back to null so the fragment stops holding the views.
 * Both methods must list the same fields, so a field added to one needs adding to the other.
 */
package com.renteto.parents.x.im.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.ToolbarWrapper;

public class MyConversationListFragment$$ViewBinder<T extends MyConversationListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each find and cast pair passes the same id and
    // description, so an error names the field that failed.
    View view;
    view = finder.findRequiredView(source, R.id.tv_message_time, "field 'tv_message_time'");
    target.tv_message_time = finder.castView(view, R.id.tv_message_time, "field 'tv_message_time'");
    view = finder.findRequiredView(source, R.id.tv_message_content, "field 'tv_message_content'");
    target.tv_message_content = finder.castView(view, R.id.tv_message_content, "field 'tv_message_content'");
    view = finder.findRequiredView(source, R.id.fl_unread_view_left, "field 'fl_unread_view_left'");
    target.fl_unread_view_left = finder.castView(view, R.id.fl_unread_view_left, "field 'fl_unread_view_left'");
    view = finder.findRequiredView(source, R.id.tv_unread_message, "field 'tv_unread_message'");
    target.tv_unread_message = finder.castView(view, R.id.tv_unread_message, "field 'tv_unread_message'");
    view = finder.findRequiredView(source, R.id.ll_app_helper, "field 'll_app_helper'");
    target.ll_app_helper = finder.castView(view, R.id.ll_app_helper, "field 'll_app_helper'");
    // The toolbar view is cast to the field's type, so the layout's toolbar element must be that
    // type or the cast fails.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_conversation_title, "field 'tv_conversation_title'");
    target.tv_conversation_title = finder.castView(view, R.id.tv_conversation_title, "field 'tv_conversation_title'");
  }

  /**
   * Clears exactly the fields set in bind.
   */
  @Override
  public void unbind(T target) {
    target.tv_message_time = null;
    target.tv_message_content = null;
    target.fl_unread_view_left = null;
    target.tv_unread_message = null;
    target.ll_app_helper = null;
    target.toolbar = null;
    target.tv_conversation_title = null;
  }
}
