/*
 * ScrollView whose header, the first child of its content, grows as the user drags down at the top
 * and animates back when the finger lifts. Down records a start point, and the first move at
 * scroll 0 enters zooming and records the resting height. Later moves set the height from half the
 * drag, and up or cancel starts restore. Scroll changes go to an optional delegate.
 */
package com.renteto.parents.x.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * 下拉放大头部的 ScrollView:内容的第一个子控件作头部,在顶部继续下拉时头部按拉动距离的一半变高,
 * 松手后弹回原高。滚动位置通过 OnScrollChangedDelegate 回调。
 */
public class PullToZoomScrollView extends ScrollView {
    private static final float DAMPING = 0.5f;
    private OnScrollChangedDelegate onScrollChangedDelegate;
    /**
     * Looked up on first touch and then cached, so later changes to the content tree are not
     * picked up.
     */
    private View zoomView;
    /**
     * Resting header height, captured when a zoom starts from rest and kept when an interrupted
     * restore resumes.
     */
    private int zoomViewHeight;
    private float startY;
    private boolean zooming;
    private ValueAnimator restoreAnimator;

    public PullToZoomScrollView(Context context) {
        super(context);
    }

    public PullToZoomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToZoomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollChangedDelegate(OnScrollChangedDelegate onScrollChangedDelegate) {
        this.onScrollChangedDelegate = onScrollChangedDelegate;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangedDelegate != null) {
            onScrollChangedDelegate.onScroll(l, t, oldl, oldt);
        }
    }

    /**
     * Returns null when there is no content child, when that child is not a ViewGroup, or when it
     * has no children; touches then go straight to the base class.
     */
    private View zoomView() {
        if (zoomView == null && getChildCount() > 0 && getChildAt(0) instanceof ViewGroup
                && ((ViewGroup) getChildAt(0)).getChildCount() > 0) {
            zoomView = ((ViewGroup) getChildAt(0)).getChildAt(0);
        }
        return zoomView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View header = zoomView();
        if (header == null) return super.onTouchEvent(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!zooming) {
                    if (getScrollY() == 0) {
                        zooming = true;
                        startY = ev.getY();
                        if (restoreAnimator != null && restoreAnimator.isRunning()) {
                            restoreAnimator.cancel();
                            // The start point moves up by the header's extra height divided by the
                            // damping, so dragging continues from the current height instead of
                            // jumping: 40px extra counts as 80px of earlier drag.
                            startY -= (header.getHeight() - zoomViewHeight) / DAMPING;
                        } else {
                            zoomViewHeight = header.getHeight();
                        }
                    }
                    // The move that enters zoom mode is still passed to the base class.
                    break;
                }
                // Half of the finger travel: a 100px drag adds 50px of height.
                int distance = (int) ((ev.getY() - startY) * DAMPING);
                if (distance < 0) {
                    // Dragging back above the start point leaves zoom mode and resets the header,
                    // so the base class scrolls again.
                    zooming = false;
                    setZoomHeight(header, zoomViewHeight);
                    break;
                }
                setZoomHeight(header, zoomViewHeight + distance);
                // Consumes the move so the content does not scroll while the header stretches.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (zooming) {
                    zooming = false;
                    restore(header);
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void setZoomHeight(View header, int height) {
        ViewGroup.LayoutParams params = header.getLayoutParams();
        params.height = height;
        header.setLayoutParams(params);
    }

    private void restore(final View header) {
        // Nothing to animate when the header is not taller than its resting height.
        if (header.getHeight() <= zoomViewHeight) return;
        ValueAnimator animator = ValueAnimator.ofInt(header.getHeight(), zoomViewHeight);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setZoomHeight(header, (Integer) animation.getAnimatedValue());
            }
        });
        restoreAnimator = animator;
        animator.start();
    }

    public interface OnScrollChangedDelegate {
        void onScroll(int l, int t, int oldl, int oldt);
    }
}
