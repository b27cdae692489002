/*
 * Clips the image to a rounded rectangle whose corner radius is a sixth of the view's shorter
 * side, reusing one path and one rectangle on every draw.
 */
package com.renteto.parents.x.im.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Avatar image with rounded corners (a sixth of its shorter side).
 */
public class SelectableRoundedImageView extends AppCompatImageView {
    /**
     * Kept as fields and reset on each draw, so onDraw allocates nothing.
     */
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public SelectableRoundedImageView(Context context) {
        super(context);
    }

    public SelectableRoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // For example, a 120 x 90 view gets a radius of 90 / 6 = 15.
        float radius = Math.min(getWidth(), getHeight()) / 6f;
        rect.set(0, 0, getWidth(), getHeight());
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // The save/restore pair around the clip stops it from affecting later drawing on the same
        // canvas.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
