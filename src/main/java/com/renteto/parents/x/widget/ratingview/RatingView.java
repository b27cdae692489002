/*
 * Draws five fixed-size grey stars in a row and covers each with an orange copy, clipped
 * horizontally so that fractional ratings show. setRating clamps the value and invalidates the
 * view. onMeasure asks for exactly five stars plus their gaps and padding. onDraw rebuilds one
 * shared Path for each star and paints it twice.
 */
package com.renteto.parents.x.widget.ratingview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 五星评分(0-5 分,可带小数):灰色五星上按分数从左到右涂亮,4.5 分即四颗半
 */
public class RatingView extends View {
    private static final int STAR_COUNT = 5;
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * A single path is reused for every star; buildStar resets it, so each star must be drawn
     * before the next one is built.
     */
    private final Path star = new Path();
    private final int starSize;
    private final int spacing;
    private float rating;

    public RatingView(Context context) {
        this(context, null);
    }

    public RatingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        starSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources().getDisplayMetrics());
        spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        emptyPaint.setColor(Color.parseColor("#dddddd"));
        fillPaint.setColor(Color.parseColor("#f99630"));
    }

    public void setRating(float rating) {
        // Clamps the rating to the range 0 to 5: 7 becomes 5 and -1 becomes 0.
        this.rating = Math.max(0, Math.min(STAR_COUNT, rating));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Five 14dp stars plus four 3dp gaps make 82dp before padding; resolveSize keeps this
        // unless the parent imposes an exact size or a smaller maximum.
        int width = STAR_COUNT * starSize + (STAR_COUNT - 1) * spacing + getPaddingLeft() + getPaddingRight();
        int height = starSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (starSize + spacing);
            float top = getPaddingTop();
            buildStar(left, top);
            canvas.drawPath(star, emptyPaint);
            // Share of star i to light: for a rating of 3.7, stars 0 to 2 get 1, star 3 gets 0.7
            // and star 4 gets 0.
            float fill = Math.max(0, Math.min(1, rating - i));
            if (fill > 0) {
                canvas.save();
                // The clip keeps only the left fill fraction, so 0.7 of a 14dp star is about
                // 9.8dp; save and restore undo the clip before the next star.
                canvas.clipRect(left, top, left + starSize * fill, top + starSize);
                canvas.drawPath(star, fillPaint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float left, float top) {
        star.reset();
        float r = starSize / 2f;
        float cx = left + r;
        float cy = top + r;
        // Inner vertices at 40% of the outer radius form the star's notches.
        float inner = r * 0.4f;
        for (int k = 0; k < 10; k++) {
            // Ten points 36° apart, starting straight up; even k are the outer tips and odd k the
            // inner corners between them.
            double angle = Math.PI / 2 + k * Math.PI / 5;
            float radius = k % 2 == 0 ? r : inner;
            float x = (float) (cx + radius * Math.cos(angle));
            // Subtracting the sine flips the maths y axis, since canvas y grows downward.
            float y = (float) (cy - radius * Math.sin(angle));
            if (k == 0) star.moveTo(x, y);
            else star.lineTo(x, y);
        }
        star.close();
    }
}
