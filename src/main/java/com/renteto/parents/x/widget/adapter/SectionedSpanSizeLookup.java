/*
 * Tells a GridLayoutManager how many columns each adapter position takes, by asking the sectioned
 * adapter whether that position is a section header or footer.
 */
package com.renteto.parents.x.widget.adapter;

import android.support.v7.widget.GridLayoutManager;

import com.coding.qzy.baselibrary.widget.sectioned_adapter.SectionedRecyclerViewAdapter;

/**
 * 分组网格的跨度:组头与组尾占满一行,条目各占一格
 */
public class SectionedSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    private final SectionedRecyclerViewAdapter<?, ?, ?> adapter;
    private final GridLayoutManager layoutManager;

    public SectionedSpanSizeLookup(SectionedRecyclerViewAdapter<?, ?, ?> adapter, GridLayoutManager layoutManager) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    @Override
    public int getSpanSize(int position) {
        if (adapter.isSectionHeaderPosition(position) || adapter.isSectionFooterPosition(position)) {
            // Read on each call, so headers still fill the row if the column count changes; with 3
            // columns a header takes 3 and an item takes 1.
            return layoutManager.getSpanCount();
        }
        return 1;
    }
}
