/*
 * Base popup window whose constructor inflates the subclass layout and sets it as content. It
 * sizes the window from the subclass getters, then calls onViewCreated and otherAttrs, in that
 * order.
 */
package com.renteto.parents.x.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

/**
 * 弹窗基类:构造时按子类给出的布局、宽高建好内容,随即调用 onViewCreated 和 otherAttrs。
 * 注意 onViewCreated 在子类构造函数的其余语句之前运行。
 */
public abstract class BasePopupWindow extends PopupWindow {
    protected Activity baseActivity;

    public BasePopupWindow(Activity baseActivity) {
        super(baseActivity);
        this.baseActivity = baseActivity;
        // These abstract getters run inside the base constructor, so any subclass fields they read
        // still hold default values.
        View contentView = LayoutInflater.from(baseActivity).inflate(getWindowLayoutId(), null);
        setContentView(contentView);
        setWidth(getWindowWidth());
        setHeight(getWindowHeight());
        onViewCreated(contentView);
        // A subclass override replaces these defaults; without a super call, none of them apply.
        otherAttrs();
    }

    protected abstract int getWindowWidth();

    protected abstract int getWindowHeight();

    protected abstract int getWindowLayoutId();

    protected abstract void onViewCreated(View contentView);

    /**
     * 默认:可获得焦点,点外部关闭,透明背景
     */
    protected void otherAttrs() {
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
