/*
 * Binds the order detail screen's views for ButterKnife. bind looks up each of 17 view ids in the
 * given source and stores the result in the target field of the same name. unbind clears those
 * same 17 fields to null. A view added to the activity needs a matching line in both methods.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

/**
 * The generic bound T lets the same binder fill a subclass of the activity, because it writes only
 * the fields declared there.
 */
public class OneToOneOrderDetailActivity$$ViewBinder<T extends OneToOneOrderDetailActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(butterknife.ButterKnife.Finder finder, final T target, Object source) {

        // findRequiredView fails with the quoted field description when the id is missing from the
        // layout, so every id listed here must exist in the inflated layout; castView then
        // converts the found view to the field's declared type.
        target.title = finder.castView((View) finder.findRequiredView(source, R.id.one_to_one_title, "field 'title'"), R.id.one_to_one_title, "field 'title'");
        target.jie = finder.castView((View) finder.findRequiredView(source, R.id.jie, "field 'jie'"), R.id.jie, "field 'jie'");
        target.image = finder.castView((View) finder.findRequiredView(source, R.id.image, "field 'image'"), R.id.image, "field 'image'");
        target.shouKeModel = finder.castView((View) finder.findRequiredView(source, R.id.shouKeModel, "field 'shouKeModel'"), R.id.shouKeModel, "field 'shouKeModel'");
        target.gouMaiKeShi = finder.castView((View) finder.findRequiredView(source, R.id.gouMaiKeShi, "field 'gouMaiKeShi'"), R.id.gouMaiKeShi, "field 'gouMaiKeShi'");
        target.money = finder.castView((View) finder.findRequiredView(source, R.id.money, "field 'money'"), R.id.money, "field 'money'");
        target.order_num = finder.castView((View) finder.findRequiredView(source, R.id.order_num, "field 'order_num'"), R.id.order_num, "field 'order_num'");
        target.order_time = finder.castView((View) finder.findRequiredView(source, R.id.order_time, "field 'order_time'"), R.id.order_time, "field 'order_time'");
        target.order_type = finder.castView((View) finder.findRequiredView(source, R.id.order_type, "field 'order_type'"), R.id.order_type, "field 'order_type'");
        target.jiaoYiState = finder.castView((View) finder.findRequiredView(source, R.id.jiaoYiState, "field 'jiaoYiState'"), R.id.jiaoYiState, "field 'jiaoYiState'");
        target.jiaoYiBG = finder.castView((View) finder.findRequiredView(source, R.id.jiaoYiBG, "field 'jiaoYiBG'"), R.id.jiaoYiBG, "field 'jiaoYiBG'");
        target.cancelTime = finder.castView((View) finder.findRequiredView(source, R.id.cancelTime, "field 'cancelTime'"), R.id.cancelTime, "field 'cancelTime'");
        target.cellLayout = finder.castView((View) finder.findRequiredView(source, R.id.cellLayout, "field 'cellLayout'"), R.id.cellLayout, "field 'cellLayout'");
        target.campus = finder.castView((View) finder.findRequiredView(source, R.id.campus, "field 'campus'"), R.id.campus, "field 'campus'");
        target.child = finder.castView((View) finder.findRequiredView(source, R.id.child, "field 'child'"), R.id.child, "field 'child'");
        // viewLine is declared as a plain View, so the found view is assigned directly with no
        // castView step.
        target.viewLine = (View) finder.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
        target.ivOtoTips = finder.castView((View) finder.findRequiredView(source, R.id.ivOtoTips, "field 'ivOtoTips'"), R.id.ivOtoTips, "field 'ivOtoTips'");
    }

    /**
     * Nulling every bound field lets the views be collected once the activity is done with them;
     * any field added to bind should also be cleared here.
     */
    @Override
    public void unbind(T target) {

        target.title = null;
        target.jie = null;
        target.image = null;
        target.shouKeModel = null;
        target.gouMaiKeShi = null;
        target.money = null;
        target.order_num = null;
        target.order_time = null;
        target.order_type = null;
        target.jiaoYiState = null;
        target.jiaoYiBG = null;
        target.cancelTime = null;
        target.cellLayout = null;
        target.campus = null;
        target.child = null;
        target.viewLine = null;
        target.ivOtoTips = null;
    }
}
