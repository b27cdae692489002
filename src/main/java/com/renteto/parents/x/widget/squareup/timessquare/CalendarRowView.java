/*
 * Lays out its children side by side in equal-width cells spanning the full width; date rows get
 * square cells, while header rows take the children's own height.
 */
package com.renteto.parents.x.widget.squareup.timessquare;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 月历的一行:7 个子控件等宽排开;表头行(星期)按内容高度,日期行的格子为正方形
 */
public class CalendarRowView extends ViewGroup {
    private boolean isHeaderRow;

    public CalendarRowView(Context context) {
        super(context);
    }

    public CalendarRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIsHeaderRow(boolean isHeaderRow) {
        this.isHeaderRow = isHeaderRow;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int totalWidth = MeasureSpec.getSize(widthMeasureSpec);
        // At least 1, so an empty row divides by one instead of zero.
        int count = Math.max(getChildCount(), 1);
        int cellWidth = totalWidth / count;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int widthSpec = MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY);
            // Header children measure their own height; date children are forced to cellWidth,
            // which makes them square.
            int heightSpec = isHeaderRow ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    : MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY);
            child.measure(widthSpec, heightSpec);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // Uses the full width offered whatever the spec mode; the height is the tallest child plus
        // vertical padding.
        setMeasuredDimension(totalWidth, rowHeight + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int count = Math.max(getChildCount(), 1);
        int width = right - left;
        int cellHeight = bottom - top - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            // Edges computed as i*width/count spread the remainder: with 720px and 7 cells the
            // edges are 0, 102, 205, 308 and so on, so widths differ by at most 1px and end
            // exactly at 720.
            int l = i * width / count;
            int r = (i + 1) * width / count;
            getChildAt(i).layout(l, getPaddingTop(), r, getPaddingTop() + cellHeight);
        }
    }
}
