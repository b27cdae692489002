/*
 * Lists invoice courses and keeps a selection flag per row position in a SparseArray. Row taps are
 * only reported through OnItemClickCallback, and the caller decides whether to toggle the row with
 * switchSelectedStatus. The bulk methods set every row at once. getSelectedItems and isAllSelected
 * read the same flags and treat a missing key as unselected. refresh drops all flags, so a new
 * list starts with nothing selected.
 */
package com.renteto.parents.x.invoice.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;

import com.renteto.parents.api.response.InvoiceCoursesResponse;
import com.renteto.parents.common.template.rv.SimpleRVAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.invoice.adapter.holder.InvoiceCourseVH;

import java.util.ArrayList;
import java.util.List;

/**
 * invoice course adapter
 */

public class InvoiceCoursesAdapter extends SimpleRVAdapter<InvoiceCoursesResponse.Result.InvoiceCourse, InvoiceCourseVH> {

    /**
     * Keys are adapter positions, not course ids, so a flag belongs to a row index rather than to
     * a course.
     */
    private SparseArray<Boolean> selectedArr;

    private OnItemClickCallback onItemClickCallback;

    public InvoiceCoursesAdapter(List<InvoiceCoursesResponse.Result.InvoiceCourse> dataList) {
        super(dataList);
        selectedArr = new SparseArray<>();
        putSelectedStatusInOrder();
    }

    /**
     * Writes an explicit false for each position not already true. Lookups default to false
     * anyway, so this fills the array without changing any result.
     */
    private void putSelectedStatusInOrder() {
        int size = getItemCount();
        if (size > 0)
            for (int i = 0; i < size; i++) {
                if (!selectedArr.get(i, false)) selectedArr.put(i, false);
            }
    }

    @Override
    protected InvoiceCourseVH onCreateViewHolder(LayoutInflater inflater, int ViewType) {
        return new InvoiceCourseVH(inflater.inflate(R.layout.widget_invoice_course, null));
    }

    @Override
    public void onBindViewHolder(InvoiceCourseVH viewHolder, final int position) {
        // The selection state is read from the array on every bind, so a recycled holder never
        // shows the previous row's state.
        viewHolder.bind(getItem(position), position, selectedArr.get(position, false));
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickCallback != null) {
                    // Uses the position captured at bind time.
                    onItemClickCallback.onItemClicked(getItem(position), position);
                }
            }
        });
    }

    public void setOnItemClickCallback(OnItemClickCallback onItemClickCallback) {
        this.onItemClickCallback = onItemClickCallback;
    }

    public void switchSelectedStatus(int position) {
        // Flips one flag and redraws only that row. For example, an unset position 3 reads as
        // false and becomes true.
        selectedArr.put(position, !selectedArr.get(position, false));
        notifyItemChanged(position);
    }

    public void selectAllSelectedStatus() {
        switchAllStatus(true);
    }

    public void clearAllSelectedStatus() {
        switchAllStatus(false);
    }

    private void switchAllStatus(boolean value) {
        int size = getItemCount();
        // An empty list writes nothing and skips the full redraw.
        if (size > 0) {
            for (int position = 0; position < size; position++) {
                selectedArr.put(position, value);
            }
            notifyDataSetChanged();
        }
    }

    public ArrayList<InvoiceCoursesResponse.Result.InvoiceCourse> getSelectedItems() {
        int size = getItemCount();
        ArrayList<InvoiceCoursesResponse.Result.InvoiceCourse> selectedItems = new ArrayList<>();
        for (int position = 0; position < size; position++) {
            if (selectedArr.get(position, false))
                selectedItems.add(getItem(position));
        }
        return selectedItems;
    }

    public boolean isAllSelected() {
        int size = getItemCount();
        boolean allSelected = true;
        // The loop stops at the first unselected row, and an empty list returns true.
        for (int position = 0; position < size; position++) {
            if (!selectedArr.get(position, false)) {
                allSelected = false;
                break;
            }
        }
        return allSelected;
    }

    @Override
    public void refresh(List<InvoiceCoursesResponse.Result.InvoiceCourse> data) {
        // Flags are cleared before the new data is set, so no old selection carries over to rows
        // in the new list.
        selectedArr.clear();
        super.refresh(data);
    }

}
