/*
 * Binds the five annotated view fields of QuitApplyVH to their views in a row layout when
 * ButterKnife.bind runs in the holder's constructor, and nulls the same five fields on unbind.
 */
package com.renteto.parents.x.ui.mine.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class QuitApplyVH$$ViewBinder<T extends QuitApplyVH> implements ButterKnife.ViewBinder<T> {

  /**
   * Each id must exist under source and match the field's view type. Otherwise findRequiredView or
   * castView fails with the quoted field name, before any later field is set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    //class QuitApplyVH
    view = finder.findRequiredView(source, R.id.orders, "field 'orders'");
    target.orders = finder.castView(view, R.id.orders, "field 'orders'");
    view = finder.findRequiredView(source, R.id.actionLayout, "field 'actionLayout'");
    target.actionLayout = finder.castView(view, R.id.actionLayout, "field 'actionLayout'");
    view = finder.findRequiredView(source, R.id.packageName, "field 'packageName'");
    target.packageName = finder.castView(view, R.id.packageName, "field 'packageName'");
    view = finder.findRequiredView(source, R.id.noteText, "field 'noteText'");
    target.noteText = finder.castView(view, R.id.noteText, "field 'noteText'");
    view = finder.findRequiredView(source, R.id.quitApply, "field 'quitApply'");
    target.quitApply = finder.castView(view, R.id.quitApply, "field 'quitApply'");
  }

  @Override public void unbind(final T target) {
    target.orders = null;
    target.actionLayout = null;
    target.packageName = null;
    target.noteText = null;
    target.quitApply = null;
  }
}
