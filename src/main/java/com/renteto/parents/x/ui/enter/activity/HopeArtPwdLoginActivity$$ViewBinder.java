/*
 * Wires the login screen's eight view fields to views looked up by resource id, and clears them
 * again. bind runs one findRequiredView and castView pair per field in turn, so a layout lacking
 * one of these ids fails at that field, and castView assigns the view to the field's declared
 * type. unbind nulls the same eight fields, so the activity no longer holds its views after it
 * runs.
 */
package com.renteto.parents.x.ui.enter.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class HopeArtPwdLoginActivity$$ViewBinder<T extends HopeArtPwdLoginActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused as scratch for each lookup; only the cast result is kept on the target.
        View view;
        // The quoted text names the field in the library's error message when the id is missing or
        // the view has the wrong type.
        view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
        target.phone = finder.castView(view, R.id.phone, "field 'phone'");
        view = finder.findRequiredView(source, R.id.password, "field 'password'");
        target.password = finder.castView(view, R.id.password, "field 'password'");
        view = finder.findRequiredView(source, R.id.login, "field 'login'");
        target.login = finder.castView(view, R.id.login, "field 'login'");
        view = finder.findRequiredView(source, R.id.ic_login_phone, "field 'ic_login_phone'");
        target.ic_login_phone = finder.castView(view, R.id.ic_login_phone, "field 'ic_login_phone'");
        view = finder.findRequiredView(source, R.id.ic_pwd, "field 'ic_pwd'");
        target.ic_pwd = finder.castView(view, R.id.ic_pwd, "field 'ic_pwd'");
        view = finder.findRequiredView(source, R.id.tv_service_agreement, "field 'tv_service_agreement'");
        target.tv_service_agreement = finder.castView(view, R.id.tv_service_agreement, "field 'tv_service_agreement'");
        view = finder.findRequiredView(source, R.id.tv_privacy_protocol, "field 'tv_privacy_protocol'");
        target.tv_privacy_protocol = finder.castView(view, R.id.tv_privacy_protocol, "field 'tv_privacy_protocol'");
        view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
        target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
    }

    @Override
    public void unbind(T target) {
        // Must mirror the fields set in bind; a field set there but left out here keeps its view
        // referenced after unbind.
        target.phone = null;
        target.password = null;
        target.login = null;
        target.ic_login_phone = null;
        target.ic_pwd = null;
        target.tv_service_agreement = null;
        target.tv_privacy_protocol = null;
        target.checkbox = null;
    }
}
