/*
 * Header view for a swipe-to-refresh layout that shows a text hint for each stage of the pull.
 * Every SwipeTrigger callback is forwarded unchanged to an optional delegate set with
 * setTriggerDelegate. The hint switches to the release text once the pull distance reaches a fixed
 * threshold of 60dp.
 */
package com.renteto.parents.x.widget.pulltorefresh;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeTrigger;

/**
 * 下拉刷新的头部(SwipeToLoadLayout 的 swipe_refresh_header):按下拉的阶段显示提示文字,
 * 并把每个阶段转告给 setTriggerDelegate 设置的监听者
 */
public class RefreshHeaderView extends FrameLayout implements SwipeTrigger {
    private final TextView tip;
    /**
     * 60dp in pixels; it is both the height of the hint and the pull distance at which the hint
     * changes.
     */
    private final int triggerHeight;
    private SwipeTrigger triggerDelegate;

    public RefreshHeaderView(Context context) {
        this(context, null);
    }

    public RefreshHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        triggerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
        tip = new TextView(context);
        tip.setTextColor(Color.parseColor("#999999"));
        tip.setGravity(Gravity.CENTER);
        tip.setText("下拉刷新");
        addView(tip, new LayoutParams(LayoutParams.MATCH_PARENT, triggerHeight, Gravity.BOTTOM));
    }

    /**
     * May be null; each callback checks it before forwarding.
     */
    public void setTriggerDelegate(SwipeTrigger triggerDelegate) {
        this.triggerDelegate = triggerDelegate;
    }

    @Override
    public void onPrepare() {
        tip.setText("下拉刷新");
        if (triggerDelegate != null) triggerDelegate.onPrepare();
    }

    @Override
    public void onSwipe(int y, boolean isComplete) {
        // While the header returns after a refresh (isComplete true), the hint keeps the completed
        // text; otherwise a pull below triggerHeight pixels shows the pull text and a pull at or
        // beyond it shows the release text.
        if (!isComplete) {
            tip.setText(y >= triggerHeight ? "释放刷新" : "下拉刷新");
        }
        // The delegate receives every swipe step, including completed ones that leave the text
        // unchanged.
        if (triggerDelegate != null) triggerDelegate.onSwipe(y, isComplete);
    }

    @Override
    public void onRelease() {
        tip.setText("正在刷新…");
        if (triggerDelegate != null) triggerDelegate.onRelease();
    }

    @Override
    public void complete() {
        tip.setText("刷新完成");
        if (triggerDelegate != null) triggerDelegate.complete();
    }

    @Override
    public void onReset() {
        tip.setText("下拉刷新");
        if (triggerDelegate != null) triggerDelegate.onReset();
    }
}
