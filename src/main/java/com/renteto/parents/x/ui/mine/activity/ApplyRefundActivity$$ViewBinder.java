/*
 * Binds ApplyRefundActivity's six view fields to the views with matching ids in the given source,
 * and routes clicks on the reason row and the submit button to the activity's onViewClick. unbind
 * clears those same fields. bind must run before the activity reads any of them. findRequiredView
 * fails when an id is missing, and the quoted description names the field or method in that error.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;

public class ApplyRefundActivity$$ViewBinder<T extends ApplyRefundActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The same View is both stored in the field and given the listener, so the click handler
        // and the field always refer to one view.
        view = finder.findRequiredView(source, R.id.rlChooseReason, "field 'rlChooseReason' and method 'onViewClick'");
        target.rlChooseReason = finder.castView(view, R.id.rlChooseReason, "field 'rlChooseReason'");
        // ButterKnife's debouncing listener passes a click on to doClick but filters out rapid
        // repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }

        });
        view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClick'");
        target.tvSubmit = finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }

        });
        // The remaining four views are bound only as fields, with no listeners.
        view = finder.findRequiredView(source, R.id.refundLesson, "field 'refundLesson'");
        target.refundLesson = finder.castView(view, R.id.refundLesson, "field 'refundLesson'");
        view = finder.findRequiredView(source, R.id.reasonFlowLayout, "field 'reasonFlowLayout'");
        target.reasonFlowLayout = finder.castView(view, R.id.reasonFlowLayout, "field 'reasonFlowLayout'");
        view = finder.findRequiredView(source, R.id.tvRefundAmount, "field 'tvRefundAmount'");
        target.tvRefundAmount = finder.castView(view, R.id.tvRefundAmount, "field 'tvRefundAmount'");
        view = finder.findRequiredView(source, R.id.commentContentBox, "field 'commentContentBox'");
        target.commentContentBox = finder.castView(view, R.id.commentContentBox, "field 'commentContentBox'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields means the activity no longer holds the views. The click listeners
        // stay attached to the views themselves.
        target.rlChooseReason = null;
        target.tvSubmit = null;
        target.refundLesson = null;
        target.reasonFlowLayout = null;
        target.tvRefundAmount = null;
        target.commentContentBox = null;
    }
}
