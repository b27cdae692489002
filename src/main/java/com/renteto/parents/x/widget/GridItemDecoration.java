/*
 * RecyclerView decoration for a grid of spanCount columns. getItemOffsets reserves room to the
 * right of and below each item, and onDraw paints the divider drawable into that room. Items whose
 * adapter position ends a row get no right line.
 */
package com.renteto.parents.x.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格分割线:用给定的 drawable 画在每列右侧与每行下方,最后一列不画右侧线
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;
    private final int spanCount;

    public GridItemDecoration(Context context, int drawableRes, int spanCount) {
        this.divider = ContextCompat.getDrawable(context, drawableRes);
        this.spanCount = spanCount;
    }

    private int size(boolean width) {
        int s = width ? divider.getIntrinsicWidth() : divider.getIntrinsicHeight();
        // A drawable without an intrinsic size, such as a plain colour, counts as 1px.
        return s > 0 ? s : 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Assumes items fill columns in adapter order with one span each: with spanCount 3,
        // positions 2, 5 and 8 end their rows.
        boolean lastColumn = (position + 1) % spanCount == 0;
        outRect.set(0, 0, lastColumn ? 0 : size(true), size(false));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int bottom = child.getBottom() + params.bottomMargin;
            // The bottom line is extended by the divider width, so it also covers the corner under
            // the vertical line.
            divider.setBounds(child.getLeft(), bottom, child.getRight() + size(true), bottom + size(false));
            divider.draw(c);
            if ((parent.getChildAdapterPosition(child) + 1) % spanCount == 0) {
                continue;
            }
            int right = child.getRight() + params.rightMargin;
            // The vertical line runs from the child's top down to where the bottom line begins.
            divider.setBounds(right, child.getTop(), right + size(true), bottom);
            divider.draw(c);
        }
    }
}
