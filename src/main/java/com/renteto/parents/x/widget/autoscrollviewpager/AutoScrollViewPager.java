/*
 * Once startAutoScroll is called, posts a step on a main-thread handler every interval that moves
 * the pager one page back or forward by direction. When a step runs past the first or last page,
 * it jumps to the other end without animation. A touch down cancels the pending step, and lifting
 * the finger reposts it a full interval later while auto-scroll is on. Detaching from the window
 * cancels the pending step.
 */
package com.renteto.parents.x.widget.autoscrollviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 自动翻页的 ViewPager:每隔 interval 毫秒翻一页,方向 RIGHT(1) 往后、LEFT(0) 往前,到头后回到另一端;
 * 手指按住时暂停,松开后继续。
 */
public class AutoScrollViewPager extends ViewPager {
    public static final int LEFT = 0;
    public static final int RIGHT = 1;
    public static final long DEFAULT_INTERVAL = 1500;

    private long interval = DEFAULT_INTERVAL;
    private int direction = RIGHT;
    private boolean isAutoScroll;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself after each step, so one post keeps the cycle going until its callbacks are
     * removed.
     */
    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            scrollOnce();
            handler.postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoScroll() {
        startAutoScroll(interval);
    }

    public void startAutoScroll(long delayTimeInMills) {
        isAutoScroll = true;
        // Removing first keeps a second call from starting a parallel cycle.
        handler.removeCallbacks(scrollTask);
        handler.postDelayed(scrollTask, delayTimeInMills);
    }

    public void stopAutoScroll() {
        isAutoScroll = false;
        handler.removeCallbacks(scrollTask);
    }

    public void setInterval(long interval) {
        // Read at each repost, so a new interval applies from the next step.
        this.interval = interval;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    private void scrollOnce() {
        PagerAdapter adapter = getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        // With no adapter, or with zero or one page, nothing moves, but the task keeps
        // rescheduling.
        if (count <= 1) return;
        // Any direction other than LEFT steps forward; for example, with 3 pages at page 2 going
        // forward, next is 3, which wraps to page 0.
        int next = direction == LEFT ? getCurrentItem() - 1 : getCurrentItem() + 1;
        if (next < 0) {
            setCurrentItem(count - 1, false);
        } else if (next >= count) {
            setCurrentItem(0, false);
        } else {
            setCurrentItem(next, true);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            handler.removeCallbacks(scrollTask);
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && isAutoScroll) {
            handler.removeCallbacks(scrollTask);
            handler.postDelayed(scrollTask, interval);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(scrollTask);
    }
}
