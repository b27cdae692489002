/*
 * Lays its children out vertically and scrolls itself, not a child, so the first child slides off
 * the top. Measuring sets maxY to the first child's height and stretches the layout by that much.
 * Touch dispatch then decides on each move whether the layout or its children take the drag.
 * scrollTo clamps every scroll into 0..maxY and reports it. The header only comes back once the
 * helper's current view is at its top.
 */
package com.renteto.parents.x.ui.timetable.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * 竖直布局:第一个子View是头部。向上拖动时先把头部滚出去(最多滚动头部的高度),
 * 头部滚完后才由内部列表滚动;向下拖动时等内部列表回到顶部后再把头部滚回来。
 */
public class ScrollableLayout extends LinearLayout {

    /**
     * Called from scrollTo on every scroll request with the clamped value, including requests that
     * leave the position unchanged.
     */
    public interface OnScrollListener {
        /**
         * @param currentY 已滚动的距离
         * @param maxY     最多可滚动的距离(头部高度)
         */
        void onScroll(int currentY, int maxY);
    }

    /**
     * Its container is set from outside through getHelper(); it is consulted only for downward
     * drags.
     */
    private final ScrollableHelper helper = new ScrollableHelper();
    /**
     * Minimum finger travel in pixels before a move counts as a drag, already scaled to the device
     * density.
     */
    private final int touchSlop;
    private OnScrollListener onScrollListener;
    /**
     * Header height from the last measure pass, 0 until a first child has been measured; it is the
     * upper bound of scrollY.
     */
    private int maxY;
    /**
     * downY is the ACTION_DOWN position used for the slop test, while lastY is the previous
     * event's y used to compute each step.
     */
    private float downY;
    private float lastY;
    /**
     * dragging turns true once travel from downY passes touchSlop and stays true until the next
     * ACTION_DOWN. childCancelled records that children were already sent a cancel in this
     * gesture, so the cancel goes out only once.
     */
    private boolean dragging;
    private boolean childCancelled;

    public ScrollableLayout(Context context) {
        this(context, null);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Forced vertical regardless of XML, so the first child sits on top and scrolling along y
        // hides it.
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public ScrollableHelper getHelper() {
        return helper;
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measuring the head with an UNSPECIFIED height lets it report its full content height,
        // independent of the space offered.
        View head = getChildCount() > 0 ? getChildAt(0) : null;
        if (head != null) {
            measureChildWithMargins(head, widthMeasureSpec, 0, MeasureSpec.UNSPECIFIED, 0);
            // Example: a 1000px parent and a 300px head give maxY 300 and a layout measured at
            // exactly 1300px. With no children this block is skipped and maxY keeps its previous
            // value.
            maxY = head.getMeasuredHeight();
        }
        // 头部滚出去后,下面的内容仍然占满整个高度
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec) + maxY, MeasureSpec.EXACTLY));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each gesture starts fresh: drag detection and the one-time child cancel are
                // reset, and the DOWN still reaches the children.
                downY = y;
                lastY = y;
                dragging = false;
                childCancelled = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // dy is positive when the finger moves up: lastY 500 and y 480 give dy 20, which
                // scrolls the content up by 20 and hides more of the head.
                int dy = (int) (lastY - y);
                lastY = y;
                // Slop is measured from downY over the whole gesture, not per step: with touchSlop
                // 8, a finger going 100, 95, 91 becomes a drag on the second move.
                if (!dragging && Math.abs(y - downY) > touchSlop) {
                    dragging = true;
                }
                // The layout takes the step in two cases. One is the finger moving up while the
                // head is not fully hidden. The other is the finger moving down while part of the
                // head is hidden and the inner view is already at its top.
                boolean scrollSelf = (dy > 0 && getScrollY() < maxY) || (dy < 0 && getScrollY() > 0 && helper.isTop());
                if (dragging && scrollSelf) {
                    // scrollBy goes through the overridden scrollTo, so a step past either end is
                    // clamped: scrollY 290, maxY 300 and dy 25 end at 300.
                    scrollBy(0, dy);
                    // Children get a copy of this event as ACTION_CANCEL once per gesture, so an
                    // inner list that was tracking the finger stops before the layout takes over.
                    if (!childCancelled) {
                        childCancelled = true;
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        // The copy is forwarded to the children through super and recycled right
                        // after, since MotionEvent.obtain draws from a pool.
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                    // Returning true consumes the move, so the children do not see this step.
                    return true;
                }
                break;
            default:
                break;
        }
        // DOWN, UP, other actions and moves the layout does not take all pass to the children as
        // usual.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void scrollTo(int x, int y) {
        // Any request is clamped into 0..maxY: with maxY 300, -40 becomes 0 and 350 becomes 300,
        // while x passes through unchanged.
        int clamped = Math.max(0, Math.min(y, maxY));
        super.scrollTo(x, clamped);
        // The listener gets the clamped value on every call, even when the position did not
        // change.
        if (onScrollListener != null) {
            onScrollListener.onScroll(clamped, maxY);
        }
    }
}
