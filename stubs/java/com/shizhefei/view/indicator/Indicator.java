// Stand-in for shizhefei's ViewPagerIndicator: a row of tabs that follows a ViewPager.
package com.shizhefei.view.indicator;

import android.view.View;
import android.view.ViewGroup;

import com.shizhefei.view.indicator.slidebar.ScrollBar;

public interface Indicator {

    void setScrollBar(ScrollBar scrollBar);

    void setOnTransitionListener(OnTransitionListener listener);

    View getItemView(int item);

    /** Rebuilds the tabs from the adapter; a tapped tab is reported to the listener. */
    void setTabs(TabAdapter adapter, OnItemSelectedListener listener);

    /** Follows the pager: position is the page on the left, offset how far the next one is in. */
    void onPageScrolled(int position, float positionOffset);

    interface OnTransitionListener {
        void onTransition(View view, int position, float selectPercent);
    }

    interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    interface TabAdapter {
        int getCount();

        View getViewForTab(int position, View convertView, ViewGroup container);
    }
}
