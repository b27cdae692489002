/*
 * Connects a NavBar to nine child views found in the given source, and lets go of them on unbind.
 * bind looks up each id with the finder's required lookup, casts the view to the field's declared
 * type and stores it in the target's field. unbind sets the same nine fields to null so the target
 * no longer holds them. The quoted field names appear only in the finder's error messages.
 */
package com.renteto.parents.x.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class NavBar$$ViewBinder<T extends NavBar> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes the required lookup throw with a message naming the field, so a layout
    // without any of these views fails here rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.homePage, "field 'homePage'");
    target.homePage = finder.castView(view, R.id.homePage, "field 'homePage'");
    view = finder.findRequiredView(source, R.id.message, "field 'message'");
    target.message = finder.castView(view, R.id.message, "field 'message'");
    view = finder.findRequiredView(source, R.id.mine, "field 'mine'");
    target.mine = finder.castView(view, R.id.mine, "field 'mine'");
    view = finder.findRequiredView(source, R.id.mall, "field 'mall'");
    target.mall = finder.castView(view, R.id.mall, "field 'mall'");
    view = finder.findRequiredView(source, R.id.tv_message_count, "field 'tv_message_count'");
    target.tv_message_count = finder.castView(view, R.id.tv_message_count, "field 'tv_message_count'");
    view = finder.findRequiredView(source, R.id.vectorCompatHomePage, "field 'vectorCompatHomePage'");
    target.vectorCompatHomePage = finder.castView(view, R.id.vectorCompatHomePage, "field 'vectorCompatHomePage'");
    view = finder.findRequiredView(source, R.id.vectorCompatMessage, "field 'vectorCompatMessage'");
    target.vectorCompatMessage = finder.castView(view, R.id.vectorCompatMessage, "field 'vectorCompatMessage'");
    view = finder.findRequiredView(source, R.id.vectorCompatMall, "field 'vectorCompatMall'");
    target.vectorCompatMall = finder.castView(view, R.id.vectorCompatMall, "field 'vectorCompatMall'");
    view = finder.findRequiredView(source, R.id.vectorCompatMine, "field 'vectorCompatMine'");
    target.vectorCompatMine = finder.castView(view, R.id.vectorCompatMine, "field 'vectorCompatMine'");
  }

  /**
   * Clears exactly the fields that bind sets; any field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.homePage = null;
    target.message = null;
    target.mine = null;
    target.mall = null;
    target.tv_message_count = null;
    target.vectorCompatHomePage = null;
    target.vectorCompatMessage = null;
    target.vectorCompatMall = null;
    target.vectorCompatMine = null;
  }
}
