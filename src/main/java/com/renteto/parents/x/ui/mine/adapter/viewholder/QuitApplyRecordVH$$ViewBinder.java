/*
 * Connects each annotated view field of QuitApplyRecordVH to its child view in the row layout, and
 * clears those fields again. ButterKnife.bind in the holder's constructor runs bind, which looks
 * up seven views by id; unbind sets the same seven fields back to null.
 */
package com.renteto.parents.x.ui.mine.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class QuitApplyRecordVH$$ViewBinder<T extends QuitApplyRecordVH> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup reuses this local. findRequiredView fails with the quoted field description when
    // the id is absent from source, and castView then casts the view to the target field's
    // declared type. A layout that lacks or retypes any of these ids therefore stops binding at
    // that field.
    View view;
    //class QuitApplyRecordVH
    view = finder.findRequiredView(source, R.id.orders, "field 'orders'");
    target.orders = finder.castView(view, R.id.orders, "field 'orders'");
    view = finder.findRequiredView(source, R.id.serviceNum, "field 'serviceNum'");
    target.serviceNum = finder.castView(view, R.id.serviceNum, "field 'serviceNum'");
    view = finder.findRequiredView(source, R.id.serviceStatus, "field 'serviceStatus'");
    target.serviceStatus = finder.castView(view, R.id.serviceStatus, "field 'serviceStatus'");
    view = finder.findRequiredView(source, R.id.refundReason, "field 'refundReason'");
    target.refundReason = finder.castView(view, R.id.refundReason, "field 'refundReason'");
    view = finder.findRequiredView(source, R.id.rlApplyDetails, "field 'rlApplyDetails'");
    target.rlApplyDetails = finder.castView(view, R.id.rlApplyDetails, "field 'rlApplyDetails'");
    view = finder.findRequiredView(source, R.id.packageTip, "field 'packageTip'");
    target.packageTip = finder.castView(view, R.id.packageTip, "field 'packageTip'");
    view = finder.findRequiredView(source, R.id.canceApply, "field 'canceApply'");
    target.canceApply = finder.castView(view, R.id.canceApply, "field 'canceApply'");
  }

  @Override public void unbind(final T target) {
    target.orders = null;
    target.serviceNum = null;
    target.serviceStatus = null;
    target.refundReason = null;
    target.rlApplyDetails = null;
    target.packageTip = null;
    target.canceApply = null;
  }
}
