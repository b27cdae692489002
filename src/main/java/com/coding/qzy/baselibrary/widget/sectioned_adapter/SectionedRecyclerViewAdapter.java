/*
 * Lays out every section as a header row, its item rows, then a footer row when hasFooterInSection
 * says so. Nothing is cached: counts and positions are worked out from the subclass's counts on
 * each call, so those counts must match the data whenever the list asks. getItemViewType and
 * onBindViewHolder both go through locate, which turns a position into a section and an index;
 * that index picks the create or bind method.
 */
package com.coding.qzy.baselibrary.widget.sectioned_adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * 分组列表适配器：每组一个头部、若干条目和一个可选的尾部。
 * Subclasses give the section and item counts and create and bind the three kinds of rows; the
 * adapter maps each list position to its section and the index within it.
 */
public abstract class SectionedRecyclerViewAdapter<H extends RecyclerView.ViewHolder,
        VH extends RecyclerView.ViewHolder, F extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Handed unchanged to the matching create method as its viewType.
     */
    private static final int TYPE_SECTION_HEADER = -1;
    private static final int TYPE_SECTION_FOOTER = -2;
    private static final int TYPE_ITEM = -3;

    @Override
    public int getItemCount() {
        int count = 0;
        for (int section = 0; section < getSectionCount(); section++) {
            count += rowCount(section);
        }
        return count;
    }

    /**
     * 3 items with a footer give 1 + 3 + 1 = 5 rows; 0 items without a footer still give the
     * header row.
     */
    private int rowCount(int section) {
        return 1 + getItemCountForSection(section) + (hasFooterInSection(section) ? 1 : 0);
    }

    /**
     * {section, index in section}; the index is -1 for the header and the item count for the
     * footer.
     */
    private int[] locate(int position) {
        // start holds each section's first position. With sections of 4 rows (2 items and a
        // footer) and 2 rows (1 item), position 4 fails 4 < 0 + 4 and start becomes 4. Then 4 < 6
        // gives {1, 4 - 4 - 1} = {1, -1}, the header of section 1.
        int start = 0;
        for (int section = 0; section < getSectionCount(); section++) {
            int rows = rowCount(section);
            if (position < start + rows) {
                return new int[]{section, position - start - 1};
            }
            start += rows;
        }
        // Reached for a position at or past the total, when start equals getItemCount().
        throw new IndexOutOfBoundsException("position " + position + " of " + start);
    }

    public boolean isSectionHeaderPosition(int position) {
        return locate(position)[1] == -1;
    }

    public boolean isSectionFooterPosition(int position) {
        // An index equal to the item count exists only in a section that has a footer, since a
        // section without one ends at count - 1.
        int[] place = locate(position);
        return place[1] == getItemCountForSection(place[0]);
    }

    @Override
    public int getItemViewType(int position) {
        if (isSectionHeaderPosition(position)) {
            return TYPE_SECTION_HEADER;
        }
        if (isSectionFooterPosition(position)) {
            return TYPE_SECTION_FOOTER;
        }
        return TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_SECTION_HEADER) {
            return onCreateSectionHeaderViewHolder(parent, viewType);
        } else if (viewType == TYPE_SECTION_FOOTER) {
            return onCreateSectionFooterViewHolder(parent, viewType);
        }
        return onCreateItemViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] place = locate(position);
        int section = place[0];
        int index = place[1];
        if (index == -1) {
            onBindSectionHeaderViewHolder((H) holder, section);
        } else if (index == getItemCountForSection(section)) {
            onBindSectionFooterViewHolder((F) holder, section);
        } else {
            onBindItemViewHolder((VH) holder, section, index);
        }
    }

    protected abstract int getSectionCount();

    protected abstract int getItemCountForSection(int section);

    protected abstract boolean hasFooterInSection(int section);

    protected abstract H onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType);

    protected abstract F onCreateSectionFooterViewHolder(ViewGroup parent, int viewType);

    protected abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindSectionHeaderViewHolder(H holder, int section);

    protected abstract void onBindSectionFooterViewHolder(F holder, int section);

    protected abstract void onBindItemViewHolder(VH holder, int section, int position);
}
