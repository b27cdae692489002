// Stand-in for shizhefei's FixedIndicatorView: a row of tabs sharing the width.
package com.shizhefei.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.shizhefei.view.indicator.slidebar.ScrollBar;

/**
 * Inside a ScrollIndicatorView the tabs keep their own widths. The selected tab is marked by the
 * scroll bar and the transition listener.
 */
public class FixedIndicatorView extends LinearLayout implements Indicator {
    private ScrollBar scrollBar;
    private OnTransitionListener transitionListener;
    private boolean splitEqually = true;
    private int position;
    private float positionOffset;

    public FixedIndicatorView(Context context) {
        this(context, null);
    }

    public FixedIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
    }

    void setSplitEqually(boolean splitEqually) {
        this.splitEqually = splitEqually;
    }

    @Override
    public void setScrollBar(ScrollBar scrollBar) {
        this.scrollBar = scrollBar;
        invalidate();
    }

    @Override
    public void setOnTransitionListener(OnTransitionListener listener) {
        transitionListener = listener;
        updateTabs();
    }

    @Override
    public View getItemView(int item) {
        return getChildAt(item);
    }

    @Override
    public void setTabs(TabAdapter adapter, final OnItemSelectedListener listener) {
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            View old = i < getChildCount() ? getChildAt(i) : null;
            View tab = adapter.getViewForTab(i, old, this);
            if (tab != old) {
                if (old != null) removeViewAt(i);
                if (splitEqually) {
                    addView(tab, i, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
                } else if (tab.getLayoutParams() instanceof LayoutParams) {
                    addView(tab, i);
                } else {
                    addView(tab, i, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
            }
            final int index = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemSelected(index);
                }
            });
        }
        while (getChildCount() > count) removeViewAt(getChildCount() - 1);
        if (position >= count) position = 0;
        updateTabs();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset) {
        this.position = position;
        this.positionOffset = positionOffset;
        updateTabs();
    }

    private void updateTabs() {
        int selected = positionOffset < 0.5f ? position : position + 1;
        for (int i = 0; i < getChildCount(); i++) {
            View tab = getChildAt(i);
            tab.setSelected(i == selected);
            if (transitionListener != null) {
                float percent = i == position ? 1 - positionOffset : i == position + 1 ? positionOffset : 0;
                transitionListener.onTransition(tab, i, percent);
            }
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View tab = getChildAt(position);
        if (scrollBar == null || tab == null) return;
        View next = getChildAt(position + 1);
        float left = tab.getLeft();
        float right = tab.getRight();
        if (next != null) {
            left += (next.getLeft() - tab.getLeft()) * positionOffset;
            right += (next.getRight() - tab.getRight()) * positionOffset;
        }
        scrollBar.draw(canvas, (int) left, (int) right, getHeight());
    }
}
