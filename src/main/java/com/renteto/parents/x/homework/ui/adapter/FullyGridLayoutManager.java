/*
 * Grid layout manager for grids nested inside another scrolling view. Auto-measure lets it size
 * itself to all its rows, and vertical scrolling is turned off so the outer view does the
 * scrolling.
 */
package com.renteto.parents.x.homework.ui.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 放在外层滚动视图里的网格:所有行都排出来,自己不滚动,由外层一起滚
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
        setAutoMeasureEnabled(true);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
