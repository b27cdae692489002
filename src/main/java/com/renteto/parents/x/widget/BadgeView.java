/*
 * Rounded red count label that places itself over a target view. The constructor styles the text,
 * then applyTo swaps the target in its parent for a FrameLayout holding both the target and the
 * badge, and applyPosition sets the badge's gravity in it. The badge starts GONE. show, hide and
 * toggle change visibility, keep isShown in step and may run an animation.
 */
package com.renteto.parents.x.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 角标:贴在目标控件上的圆形数字。构造时把目标包进一个 FrameLayout,角标初始隐藏。
 * 位置:1 左上,2 右上,3 左下,4 右下,5 居中。
 */
public class BadgeView extends TextView {
    public static final int POSITION_TOP_LEFT = 1;
    public static final int POSITION_TOP_RIGHT = 2;
    public static final int POSITION_BOTTOM_LEFT = 3;
    public static final int POSITION_BOTTOM_RIGHT = 4;
    public static final int POSITION_CENTER = 5;

    private int badgePosition = POSITION_TOP_RIGHT;
    private final GradientDrawable background = new GradientDrawable();
    /**
     * Reflects only show, hide and toggle; calling setVisibility directly does not update it.
     */
    private boolean isShown;

    public BadgeView(Context context, View target) {
        super(context);
        int padding = dip(4);
        setPadding(padding, 0, padding, 0);
        setMinWidth(dip(16));
        setHeight(dip(16));
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTypeface(Typeface.DEFAULT_BOLD);
        // Half of the 16dp height gives rounded ends, so at the minimum width the badge is a
        // circle.
        background.setCornerRadius(dip(8));
        background.setColor(Color.RED);
        setBackgroundDrawable(background);
        setVisibility(GONE);
        applyTo(target);
    }

    private void applyTo(View target) {
        ViewGroup parent = (ViewGroup) target.getParent();
        FrameLayout container = new FrameLayout(getContext());
        if (parent != null) {
            // The container takes the target's index and layout params, so it fills exactly the
            // target's old slot. Without a parent, the target is only placed in the container,
            // which is left unattached.
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeView(target);
            parent.addView(container, index, params);
        }
        // The target is wrapped to its content size, and the badge is added after it so that it
        // draws on top.
        container.addView(target, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        container.addView(this);
        applyPosition();
    }

    public void setBadgePosition(int badgePosition) {
        this.badgePosition = badgePosition;
        applyPosition();
    }

    /**
     * Builds fresh wrap-content params on each call. Any value other than 1, 3, 4 or 5 falls to
     * the top-right default.
     */
    private void applyPosition() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        switch (badgePosition) {
            case POSITION_TOP_LEFT:
                params.gravity = Gravity.LEFT | Gravity.TOP;
                break;
            case POSITION_BOTTOM_LEFT:
                params.gravity = Gravity.LEFT | Gravity.BOTTOM;
                break;
            case POSITION_BOTTOM_RIGHT:
                params.gravity = Gravity.RIGHT | Gravity.BOTTOM;
                break;
            case POSITION_CENTER:
                params.gravity = Gravity.CENTER;
                break;
            default:
                params.gravity = Gravity.RIGHT | Gravity.TOP;
                break;
        }
        setLayoutParams(params);
    }

    public void setBadgeBackgroundColor(int color) {
        background.setColor(color);
        invalidate();
    }

    public void show() {
        show(null);
    }

    private void show(Animation animation) {
        setVisibility(VISIBLE);
        if (animation != null) startAnimation(animation);
        isShown = true;
    }

    public void hide(boolean animate) {
        // The fade-out is started only if the badge was shown, and visibility is set to GONE in
        // the same call.
        if (animate && isShown) {
            AlphaAnimation fadeOut = new AlphaAnimation(1, 0);
            fadeOut.setDuration(200);
            startAnimation(fadeOut);
        }
        setVisibility(GONE);
        isShown = false;
    }

    /**
     * 显示着就隐藏(带 animOut),隐藏着就显示(带 animIn)
     */
    public void toggle(Animation animIn, Animation animOut) {
        // Either animation may be null to switch without animating.
        if (isShown) {
            setVisibility(GONE);
            if (animOut != null) startAnimation(animOut);
            isShown = false;
        } else {
            show(animIn);
        }
    }

    /**
     * Converts dp to pixels with the display density and truncates: 16dp at density 2.0 gives
     * 32px.
     */
    private int dip(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
