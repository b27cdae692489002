// Stand-in for shizhefei's ScrollIndicatorView: a horizontally scrolling row of tabs at their own
// widths that keeps the selected tab in view.
package com.shizhefei.view.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import com.shizhefei.view.indicator.slidebar.ScrollBar;

public class ScrollIndicatorView extends HorizontalScrollView implements Indicator {
    private final FixedIndicatorView tabs;

    public ScrollIndicatorView(Context context) {
        this(context, null);
    }

    public ScrollIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        tabs = new FixedIndicatorView(context);
        tabs.setSplitEqually(false);
        addView(tabs, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setScrollBar(ScrollBar scrollBar) {
        tabs.setScrollBar(scrollBar);
    }

    @Override
    public void setOnTransitionListener(OnTransitionListener listener) {
        tabs.setOnTransitionListener(listener);
    }

    @Override
    public View getItemView(int item) {
        return tabs.getItemView(item);
    }

    @Override
    public void setTabs(TabAdapter adapter, OnItemSelectedListener listener) {
        tabs.setTabs(adapter, listener);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset) {
        tabs.onPageScrolled(position, positionOffset);
        View tab = tabs.getItemView(position);
        if (tab != null) {
            int center = tab.getLeft() + tab.getWidth() / 2;
            View next = tabs.getItemView(position + 1);
            if (next != null) center += (next.getLeft() + next.getWidth() / 2 - center) * positionOffset;
            scrollTo(center - getWidth() / 2, 0);
        }
    }
}
