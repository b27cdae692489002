/*
 * AppCompat button that remembers its background from construction. The two-argument setEnabled
 * swaps between that background and a solid colour drawable.
 */
package com.renteto.parents.x.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * 按钮:可用时是布局给的背景,不可用时换成指定颜色的背景
 */
public class CarouseButton extends AppCompatButton {
    private Drawable enabledBackground;

    public CarouseButton(Context context) {
        this(context, null);
    }

    public CarouseButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public CarouseButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Captured once, after theme and XML attributes apply; a background set later is not the
        // one restored by setEnabled.
        enabledBackground = getBackground();
    }

    public void setEnabled(boolean enabled, int disabledColorRes) {
        setEnabled(enabled);
        if (enabled) {
            setBackgroundDrawable(enabledBackground);
        } else {
            // The colour resource is resolved, and a new drawable created, on every disabled call.
            setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), disabledColorRes)));
        }
    }
}
