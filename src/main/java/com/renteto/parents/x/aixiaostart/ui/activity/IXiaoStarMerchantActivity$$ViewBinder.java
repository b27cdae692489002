/*
 * Connects the activity's toolbar and merchant grid fields to views found by resource id in the
 * given source, and sets both fields back to null on unbind. Both views are looked up as required,
 * so a layout lacking either id fails binding with the quoted field name.
 */
package com.renteto.parents.x.aixiaostart.ui.activity;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.ToolbarWrapper;

public class IXiaoStarMerchantActivity$$ViewBinder<T extends IXiaoStarMerchantActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.fgv_merchant, "field 'fgv_merchant'");
    target.fgv_merchant = finder.castView(view, R.id.fgv_merchant, "field 'fgv_merchant'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.fgv_merchant = null;
  }
}
