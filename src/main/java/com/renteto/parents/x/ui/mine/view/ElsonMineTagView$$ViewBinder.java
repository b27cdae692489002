/*
 * Binds ElsonMineTagView's nine TextView fields to views found by id and routes their clicks to
 * the view's onClick. For each id, bind looks the view up in source through the finder and casts
 * it into the matching field. It then attaches a DebouncingOnClickListener that forwards to
 * target.onClick. unbind later nulls the same nine fields, so bind must run first, and fields read
 * after unbind are null.
 */
package com.renteto.parents.x.ui.mine.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;

public class ElsonMineTagView$$ViewBinder<T extends ElsonMineTagView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is missing from source, using the description string
        // in its message. The inflated layout must therefore contain all nine ids.
        view = (View) finder.findRequiredView(source, R.id.aHand, "field 'aHand' and method 'onClick'");
        // castView reports a failed cast using the given description, so each id must refer to a
        // TextView in the layout.
        target.aHand = (TextView) finder.castView(view, R.id.aHand, "field 'aHand'");
        // The debouncing listener drops clicks on debounced views until the main thread runs the
        // re-enable task posted by the current click. A rapid double tap therefore starts one
        // screen rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.artList, "field 'artList' and method 'onClick'");
        target.artList = (TextView) finder.castView(view, R.id.artList, "field 'artList'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Every listener forwards the clicked view itself, so onClick tells the entries apart by
        // view id, not by which listener fired.
        view = (View) finder.findRequiredView(source, R.id.leave, "field 'leave' and method 'onClick'");
        target.leave = (TextView) finder.castView(view, R.id.leave, "field 'leave'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.myCoupon, "field 'myCoupon' and method 'onClick'");
        target.myCoupon = (TextView) finder.castView(view, R.id.myCoupon, "field 'myCoupon'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.classArt, "field 'classArt' and method 'onClick'");
        target.classArt = (TextView) finder.castView(view, R.id.classArt, "field 'classArt'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.payCard, "field 'payCard' and method 'onClick'");
        target.payCard = (TextView) finder.castView(view, R.id.payCard, "field 'payCard'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.appSetting, "field 'appSetting' and method 'onClick'");
        target.appSetting = (TextView) finder.castView(view, R.id.appSetting, "field 'appSetting'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.feedBack, "field 'feedBack' and method 'onClick'");
        target.feedBack = (TextView) finder.castView(view, R.id.feedBack, "field 'feedBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.account, "field 'account' and method 'onClick'");
        target.account = (TextView) finder.castView(view, R.id.account, "field 'account'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared here. The listeners attached in bind stay on the
        // views and still call target.onClick.
        target.aHand = null;
        target.artList = null;
        target.leave = null;
        target.myCoupon = null;
        target.classArt = null;
        target.payCard = null;
        target.appSetting = null;
        target.feedBack = null;
        target.account = null;
    }
}
