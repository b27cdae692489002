/*
 * Wires the code-login layout's views into the fields of a LoginActivity instance, and clears them
 * again. bind looks up each required view by its resource id in the given source and casts it to
 * the field's declared type. A missing id or a wrong view type therefore fails during binding
 * rather than on first use. unbind nulls the same twelve fields so the activity no longer holds
 * the views.
 */
package com.renteto.parents.x.ui.enter.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.SecondsView;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.renteto.parents.x.widget.XEditText;
import com.renteto.parents.x.widget.svgText.VectorCompatTextView;

// Generated code from Butter Knife. Do not modify!
public class LoginActivity$$ViewBinder<T extends com.renteto.parents.x.ui.enter.activity.LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each description string is what the finder reports when the id is absent, so it names the
   * field being bound.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.verifyCode, "field 'verifyCode'");
    target.verifyCode = finder.castView(view, R.id.verifyCode, "field 'verifyCode'");
    // portraitDivider is declared as a plain View, so the found view is assigned directly with no
    // cast.
    view = finder.findRequiredView(source, R.id.portraitDivider, "field 'portraitDivider'");
    target.portraitDivider = view;
    view = finder.findRequiredView(source, R.id.verifyCodeSender, "field 'verifyCodeSender'");
    target.verifyCodeSender = finder.castView(view, R.id.verifyCodeSender, "field 'verifyCodeSender'");
    view = finder.findRequiredView(source, R.id.login, "field 'login'");
    target.login = finder.castView(view, R.id.login, "field 'login'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.passwordLogin, "field 'passwordLogin'");
    target.passwordLogin = finder.castView(view, R.id.passwordLogin, "field 'passwordLogin'");
    view = finder.findRequiredView(source, R.id.ic_login_phone_svg, "field 'ic_login_phone_svg'");
    target.ic_login_phone_svg = finder.castView(view, R.id.ic_login_phone_svg, "field 'ic_login_phone_svg'");
    view = finder.findRequiredView(source, R.id.ic_login_pwd_svg, "field 'ic_login_pwd_svg'");
    target.ic_login_pwd_svg = finder.castView(view, R.id.ic_login_pwd_svg, "field 'ic_login_pwd_svg'");
    view = finder.findRequiredView(source, R.id.tv_service_agreement, "field 'tv_service_agreement'");
    target.tv_service_agreement = finder.castView(view, R.id.tv_service_agreement, "field 'tv_service_agreement'");
    view = finder.findRequiredView(source, R.id.tv_privacy_protocol, "field 'tv_privacy_protocol'");
    target.tv_privacy_protocol = finder.castView(view, R.id.tv_privacy_protocol, "field 'tv_privacy_protocol'");
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
    target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
  }

  /**
   * Sets every field bound above back to null; a field added to bind needs a matching line here or
   * its view stays referenced.
   */
  @Override public void unbind(T target) {
    target.phone = null;
    target.verifyCode = null;
    target.portraitDivider = null;
    target.verifyCodeSender = null;
    target.login = null;
    target.toolbar = null;
    target.passwordLogin = null;
    target.ic_login_phone_svg = null;
    target.ic_login_pwd_svg = null;
    target.tv_service_agreement = null;
    target.tv_privacy_protocol = null;
    target.checkbox = null;
  }
}
