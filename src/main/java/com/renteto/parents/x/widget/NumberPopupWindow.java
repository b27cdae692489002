/*
 * Shows a full-width, content-height popup holding a NumberPanel, anchored at the bottom of the
 * parent. The delegate given to the constructor is kept here. It is only handed to the panel,
 * together with a SixPasswordPanel, when attachSixPasswordPanel runs.
 */
package com.renteto.parents.x.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class NumberPopupWindow extends BasePopupWindow {
    @Bind(R.id.numberPanel)
    NumberPanel numberPanel;

    private NumberPanel.PasswordOkDelegate passwordOkDelegate;

    public NumberPopupWindow(Activity baseActivity, NumberPanel.PasswordOkDelegate passwordOkDelegate) {
        super(baseActivity);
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
        return R.layout.popupwindow_number;
    }

    @Override
    protected void onViewCreated(View contentView) {
        // numberPanel is assigned only by this bind, so attachSixPasswordPanel and clear need it
        // to have run first.
        ButterKnife.bind(this, contentView);
    }

    @Override
    protected void otherAttrs() {
        super.otherAttrs();
        setAnimationStyle(R.style.PhotoSelectorPopupWindowAnimStyle);
    }

    public void attachSixPasswordPanel(SixPasswordPanel sixPasswordPanel) {
        numberPanel.attachSixPasswordPane(sixPasswordPanel);
        numberPanel.setPasswordOkDelegate(passwordOkDelegate);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The gravity argument is ignored and Gravity.BOTTOM is always passed on, while x and y
        // pass through unchanged.
        super.showAtLocation(parent, Gravity.BOTTOM, x, y);
    }

    //清空六位密码
    public void clear() {
        numberPanel.clearBits();
    }
}
