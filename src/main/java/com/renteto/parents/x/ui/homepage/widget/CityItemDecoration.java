/*
 * Draws the given drawable as a line under each row of a RecyclerView. getItemOffsets reserves the
 * line's height below every row, and onDraw paints the drawable into that gap. Both use height(),
 * so the space and the line always match.
 */
package com.renteto.parents.x.ui.homepage.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * City list divider: the given drawable drawn as a line under each row of the list.
 */
public class CityItemDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;

    public CityItemDecoration(Context context, int drawableRes) {
        divider = ContextCompat.getDrawable(context, drawableRes);
    }

    private int height() {
        int h = divider.getIntrinsicHeight();
        // A drawable with no intrinsic size, such as a plain colour, reports -1. The fallback
        // turns that into a 1-pixel line, so it still shows.
        return h > 0 ? h : 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, height());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts below the row's bottom margin, in the space reserved by
            // getItemOffsets.
            int top = child.getBottom() + params.bottomMargin;
            divider.setBounds(child.getLeft(), top, child.getRight(), top + height());
            divider.draw(c);
        }
    }
}
