/*
 * Binds the password-login layout's views into a PwdLoginActivity instance and clears them. bind
 * finds each required view by resource id and casts it to the field's type, so an absent id or a
 * wrong view type fails while binding. unbind then nulls the same ten fields.
 */
package com.renteto.parents.x.ui.enter.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.renteto.parents.x.widget.XEditText;
import com.renteto.parents.x.widget.svgText.VectorCompatTextView;

// Generated code from Butter Knife. Do not modify!
public class PwdLoginActivity$$ViewBinder<T extends com.renteto.parents.x.ui.enter.activity.PwdLoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Unlike the code-login binder, this layout supplies a password field, a serviceTips row typed
   * as LinearLayout and an ic_pwd_svg icon, and has no send-code button or divider.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.password, "field 'password'");
    target.password = finder.castView(view, R.id.password, "field 'password'");
    // login is the button whose background and click handling the activity sets up after binding.
    view = finder.findRequiredView(source, R.id.login, "field 'login'");
    target.login = finder.castView(view, R.id.login, "field 'login'");
    view = finder.findRequiredView(source, R.id.serviceTips, "field 'serviceTips'");
    target.serviceTips = finder.castView(view, R.id.serviceTips, "field 'serviceTips'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.ic_login_phone_svg, "field 'ic_login_phone_svg'");
    target.ic_login_phone_svg = finder.castView(view, R.id.ic_login_phone_svg, "field 'ic_login_phone_svg'");
    view = finder.findRequiredView(source, R.id.ic_pwd_svg, "field 'ic_pwd_svg'");
    target.ic_pwd_svg = finder.castView(view, R.id.ic_pwd_svg, "field 'ic_pwd_svg'");
    view = finder.findRequiredView(source, R.id.tv_service_agreement, "field 'tv_service_agreement'");
    target.tv_service_agreement = finder.castView(view, R.id.tv_service_agreement, "field 'tv_service_agreement'");
    view = finder.findRequiredView(source, R.id.tv_privacy_protocol, "field 'tv_privacy_protocol'");
    target.tv_privacy_protocol = finder.castView(view, R.id.tv_privacy_protocol, "field 'tv_privacy_protocol'");
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
    target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
  }

  /**
   * Every field set in bind is released here; keep the two lists in step when the layout changes.
   */
  @Override public void unbind(T target) {
    target.phone = null;
    target.password = null;
    target.login = null;
    target.serviceTips = null;
    target.toolbar = null;
    target.ic_login_phone_svg = null;
    target.ic_pwd_svg = null;
    target.tv_service_agreement = null;
    target.tv_privacy_protocol = null;
    target.checkbox = null;
  }
}
