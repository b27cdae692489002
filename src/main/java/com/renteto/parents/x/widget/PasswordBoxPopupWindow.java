/*
 * Shows a full-width, content-high password popup at bottom gravity, pairing a number panel with a
 * six-password panel and a forget-password link. Fields are filled by ButterKnife in
 * onViewCreated, after which the number panel is handed the six-password panel. Entered input is
 * reset through clearBits both on every show and on every dismiss, and the two constructor
 * delegates receive the forget-password click and the OK event.
 */
package com.renteto.parents.x.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renteto.parents.x.R;

import butterknife.Bind;
import butterknife.ButterKnife;

public class PasswordBoxPopupWindow extends BasePopupWindow {
    @Bind(R.id.sixPasswordPanel)
    SixPasswordPanel sixPasswordPanel;
    @Bind(R.id.numberPanel)
    NumberPanel numberPanel;
    @Bind(R.id.forgetPassword)
    TextView forgetPassword;

    private PasswordPanelActionDelegate passwordPanelActionDelegate;
    private NumberPanel.PasswordOkDelegate passwordOkDelegate;

    public PasswordBoxPopupWindow(Activity baseActivity,
                                  PasswordPanelActionDelegate passwordPanelActionDelegate,
                                  NumberPanel.PasswordOkDelegate passwordOkDelegate) {
        super(baseActivity);
        this.passwordPanelActionDelegate = passwordPanelActionDelegate;
        this.passwordOkDelegate = passwordOkDelegate;
    }

    @Override
    protected int getWindowWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getWindowHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getWindowLayoutId() {
        return R.layout.popupwindow_password_box;
    }


    @Override
    protected void onViewCreated(View contentView) {
        ButterKnife.bind(this, contentView);
        numberPanel.attachSixPasswordPane(sixPasswordPanel);
        forgetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delegate is read when the link is clicked, not when the listener is set, and
                // a null delegate makes the click do nothing.
                if (passwordPanelActionDelegate != null) {
                    passwordPanelActionDelegate.onForgetPassword();
                }
            }
        });
    }

    @Override
    protected void otherAttrs() {
        super.otherAttrs();
        // Clearing on dismiss drops cancelled input as soon as the popup closes, not only at the
        // next show.
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                clearPassword();
            }
        });
        setAnimationStyle(R.style.PhotoSelectorPopupWindowAnimStyle);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The OK delegate is handed to numberPanel on each show rather than when views are bound.
        // The gravity argument is ignored: the popup is always placed with Gravity.BOTTOM, and
        // only x and y pass through.
        numberPanel.setPasswordOkDelegate(passwordOkDelegate);
        numberPanel.clearBits();
        super.showAtLocation(parent, Gravity.BOTTOM, x, y);
    }

    public void clearPassword() {
        numberPanel.clearBits();
    }

    public interface PasswordPanelActionDelegate {
        void onForgetPassword();
    }
}
