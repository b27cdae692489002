/*
 * A Button whose background is replaced by the drawable DrawableCreator builds when its layout
 * sets any bl_* attributes.
 */
package com.coding.qzy.baselibrary.utils.background.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.support.v7.widget.AppCompatButton;

import com.coding.qzy.baselibrary.utils.background.drawable.DrawableCreator;

/**
 * 按钮，背景由布局里的 bl_* 属性生成（见 DrawableCreator）。
 */
public class BLButton extends AppCompatButton {

    /**
     * Built in code, the button has no layout attributes to read, so init is skipped.
     */
    public BLButton(Context context) {
        super(context);
    }

    public BLButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BLButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Runs after the superclass constructor, so a built background replaces one from
        // android:background, while a null result leaves that one in place.
        Drawable background = DrawableCreator.fromAttributes(context, attrs);
        if (background != null) {
            setBackground(background);
        }
    }
}
