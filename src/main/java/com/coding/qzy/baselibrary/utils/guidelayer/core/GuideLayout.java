package com.coding.qzy.baselibrary.utils.guidelayer.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The guide layer: a dim cover with a clear hole over each highlighted view, and the page's own
 * layout on top. It takes every touch, so the screen below can't be used while it is up.
 */
class GuideLayout extends FrameLayout {

    private static final int COVER_COLOR = 0xB2000000;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final int[] location = new int[2];
    private final int[] own = new int[2];
    private List<View> highLights = new ArrayList<>();

    GuideLayout(Context context) {
        super(context);
        setWillNotDraw(false);
        setClickable(true);
        paint.setColor(COVER_COLOR);
        path.setFillType(Path.FillType.EVEN_ODD);
    }

    void setHighLights(List<View> highLights) {
        this.highLights = highLights;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        getLocationInWindow(own);
        for (View view : highLights) {
            if (view == null || view.getWidth() == 0 || view.getHeight() == 0) {
                continue;
            }
            view.getLocationInWindow(location);
            float left = location[0] - own[0];
            float top = location[1] - own[1];
            path.addRect(left, top, left + view.getWidth(), top + view.getHeight(), Path.Direction.CW);
        }
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
}
