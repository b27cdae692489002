/*
 * Adds a fixed gap above the first card and below every card in a RecyclerView. The 10dp gap is
 * converted to pixels once, at construction.
 */
package com.renteto.parents.x.invoice.utils;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

/**
 * 开票课程列表:卡片之间及首尾留 10dp 间隔,露出列表底色
 */
public class InvoiceCourseHorizontalItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public InvoiceCourseHorizontalItemDecoration(Context context) {
        // At density 3 this gives 30 px; the int cast drops any fraction.
        space = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Position 0 also gets a top gap, so the first card is spaced like the rest.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = space;
        }
        outRect.bottom = space;
    }
}
