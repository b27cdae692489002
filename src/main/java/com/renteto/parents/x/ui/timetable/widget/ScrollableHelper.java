/*
 * Holds whichever inner scrollable container is current and answers whether its view sits at the
 * top. ScrollableLayout owns one and consults isTop only before pulling its header back down.
 */
package com.renteto.parents.x.ui.timetable.widget;

import android.view.View;

/**
 * 告诉ScrollableLayout当前内部可滚动的列表,并判断列表是否已滚到顶部
 */
public class ScrollableHelper {

    /**
     * 提供ScrollableLayout内部当前正在显示的可滚动列表
     */
    public interface ScrollableContainer {
        View getScrollableView();
    }

    private ScrollableContainer currentScrollableContainer;

    /**
     * Null clears the container, after which isTop is always true.
     */
    public void setCurrentScrollableContainer(ScrollableContainer scrollableContainer) {
        this.currentScrollableContainer = scrollableContainer;
    }

    private View getScrollableView() {
        // Asks the container for its view on every call, so a container may hand back a different
        // view over time.
        return currentScrollableContainer == null ? null : currentScrollableContainer.getScrollableView();
    }

    /**
     * 列表已滚到顶部(或没有列表、列表不显示),向下拖动时应由外层滚动
     */
    public boolean isTop() {
        View scrollableView = getScrollableView();
        // canScrollVertically(-1) is false when the view cannot move further toward its start; for
        // example, a list whose first row sits flush at the top makes isTop true.
        return scrollableView == null || scrollableView.getVisibility() != View.VISIBLE
                || !scrollableView.canScrollVertically(-1);
    }
}
