/*
 * Wires the nine view fields of the set-password screen to views found by resource id, and clears
 * them again on unbind. These include both step layouts, setPwdView and phoneCodeView. Each field
 * gets one findRequiredView and castView pair, so a missing id or wrong view type fails the bind
 * at that field. unbind nulls exactly the same nine fields.
 */
package com.renteto.parents.x.ui.enter.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class HopeArtSetPwdActivity$$ViewBinder<T extends HopeArtSetPwdActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Holds each looked-up view only until it is cast and stored on the target.
        View view;
        view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
        target.phone = finder.castView(view, R.id.phone, "field 'phone'");
        view = finder.findRequiredView(source, R.id.verifyCode, "field 'verifyCode'");
        target.verifyCode = finder.castView(view, R.id.verifyCode, "field 'verifyCode'");
        view = finder.findRequiredView(source, R.id.password, "field 'password'");
        target.password = finder.castView(view, R.id.password, "field 'password'");
        view = finder.findRequiredView(source, R.id.verifyCodeSender, "field 'verifyCodeSender'");
        target.verifyCodeSender = finder.castView(view, R.id.verifyCodeSender, "field 'verifyCodeSender'");
        view = finder.findRequiredView(source, R.id.commit, "field 'commit'");
        target.commit = finder.castView(view, R.id.commit, "field 'commit'");
        view = finder.findRequiredView(source, R.id.tvBack, "field 'tvBack'");
        target.tvBack = finder.castView(view, R.id.tvBack, "field 'tvBack'");
        // These two layouts are the ones the activity swaps between its code step and its password
        // step, so both ids must exist in the layout.
        view = finder.findRequiredView(source, R.id.setPwdView, "field 'setPwdView'");
        target.setPwdView = finder.castView(view, R.id.setPwdView, "field 'setPwdView'");
        view = finder.findRequiredView(source, R.id.phoneCodeView, "field 'phoneCodeView'");
        target.phoneCodeView = finder.castView(view, R.id.phoneCodeView, "field 'phoneCodeView'");
        view = finder.findRequiredView(source, R.id.confirmPassword, "field 'confirmPassword'");
        target.confirmPassword = finder.castView(view, R.id.confirmPassword, "field 'confirmPassword'");
    }

    @Override
    public void unbind(T target) {
        // Keep this list matched to bind; any field left out keeps pointing at a view after
        // unbind.
        target.phone = null;
        target.verifyCode = null;
        target.password = null;
        target.verifyCodeSender = null;
        target.commit = null;
        target.tvBack = null;
        target.setPwdView = null;
        target.phoneCodeView = null;
        target.confirmPassword = null;
    }
}
