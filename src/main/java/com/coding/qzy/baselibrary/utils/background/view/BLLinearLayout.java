/*
 * A LinearLayout whose background is replaced by the drawable DrawableCreator builds when its
 * layout sets any bl_* attributes.
 */
package com.coding.qzy.baselibrary.utils.background.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.coding.qzy.baselibrary.utils.background.drawable.DrawableCreator;

/**
 * 线性布局，背景由布局里的 bl_* 属性生成（见 DrawableCreator）。
 */
public class BLLinearLayout extends LinearLayout {

    /**
     * Built in code, the layout has no layout attributes to read, so init is skipped.
     */
    public BLLinearLayout(Context context) {
        super(context);
    }

    public BLLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BLLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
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
