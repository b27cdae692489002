/*
 * Checks how SectionedRecyclerViewAdapter maps flat positions to section headers, items and
 * footers. The anonymous adapter takes section sizes from sizes and gives a footer only to section
 * 2. Each bind records a tag, so binding every position in order shows the layout: H for a header,
 * section.index for an item, F for a footer.
 */
package com.coding.qzy.baselibrary.widget.sectioned_adapter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SectionedRecyclerViewAdapterTest {

    /** Sections of 2, 0 and 1 items; only the last one has a footer. */
    private final int[] sizes = {2, 0, 1};
    /**
     * Filled in bind order, so its text shows what each position was mapped to.
     */
    private final List<String> bound = new ArrayList<>();

    /**
     * Every holder is a bare view, because the test looks only at which bind method runs with
     * which arguments.
     */
    private final SectionedRecyclerViewAdapter<RecyclerView.ViewHolder, RecyclerView.ViewHolder, RecyclerView.ViewHolder> adapter =
            new SectionedRecyclerViewAdapter<RecyclerView.ViewHolder, RecyclerView.ViewHolder, RecyclerView.ViewHolder>() {
                protected int getSectionCount() { return sizes.length; }
                protected int getItemCountForSection(int section) { return sizes[section]; }
                protected boolean hasFooterInSection(int section) { return section == 2; }
                protected RecyclerView.ViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) { return holder(); }
                protected RecyclerView.ViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) { return holder(); }
                protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) { return holder(); }
                protected void onBindSectionHeaderViewHolder(RecyclerView.ViewHolder holder, int section) { bound.add("H" + section); }
                protected void onBindSectionFooterViewHolder(RecyclerView.ViewHolder holder, int section) { bound.add("F" + section); }
                protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int section, int position) { bound.add(section + "." + position); }
            };

    private RecyclerView.ViewHolder holder() {
        return new RecyclerView.ViewHolder(new View(RuntimeEnvironment.getApplication())) {
        };
    }

    @Test
    public void mapsEachRowToItsSectionAndIndex() {
        // Three headers, one for each section, plus 2 + 0 + 1 items plus one footer make 7 rows.
        assertEquals(7, adapter.getItemCount());
        for (int position = 0; position < adapter.getItemCount(); position++) {
            // onBindViewHolder is called directly for every position, without a RecyclerView, so
            // each row is bound once in order.
            adapter.onBindViewHolder(holder(), position);
        }
        // Section 1 has no items but still gets its header, so H1 comes right after H0's two
        // items, at position 3.
        assertEquals("[H0, 0.0, 0.1, H1, H2, 2.0, F2]", bound.toString());
        // Position 3 is section 1's header, and position 6, the last, is section 2's footer.
        assertEquals(true, adapter.isSectionHeaderPosition(3));
        assertEquals(true, adapter.isSectionFooterPosition(6));
    }
}
