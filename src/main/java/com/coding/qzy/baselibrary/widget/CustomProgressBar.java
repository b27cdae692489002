/*
 * Draws a pill-shaped bar inside the padding: the full width in the background colour, then the
 * share from getRatio in the progress colour over its left part. Each setter stores its value and
 * redraws.
 */
package com.coding.qzy.baselibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆角进度条：灰色底条上按 curProgress / maxProgress 画出进度。
 */
public class CustomProgressBar extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mMaxProgress = 100;
    private int mCurProgress = 0;
    private final int mBackgroundColor = Color.parseColor("#E5E5E5");
    private final int mProgressColor = Color.parseColor("#00B38A");

    public CustomProgressBar(Context context) {
        super(context);
    }

    public CustomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * No range is checked here; getRatio handles 0, negative and over-large values when drawing.
     */
    public void setMaxProgress(int maxProgress) {
        mMaxProgress = maxProgress;
        invalidate();
    }

    public void setCurProgress(int curProgress) {
        mCurProgress = curProgress;
        invalidate();
    }

    /**
     * Share of the bar that is filled, from 0 to 1. A maximum of 0 or less shows an empty bar,
     * progress past the maximum a full one.
     */
    float getRatio() {
        if (mMaxProgress <= 0 || mCurProgress <= 0) {
            return 0f;
        }
        // Example: max 100 and progress 30 give 0.3, while progress 150 gives 1.5, capped to 1.
        return Math.min(1f, (float) mCurProgress / mMaxProgress);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        // Half the inner height, so both ends of each bar are round.
        float radius = (bottom - top) / 2;

        mPaint.setColor(mBackgroundColor);
        mRect.set(left, top, right, bottom);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);

        float ratio = getRatio();
        if (ratio > 0) {
            mPaint.setColor(mProgressColor);
            // The filled rect shares the left edge: with an inner width of 200 and a ratio of 0.3,
            // it ends 60 pixels past left.
            mRect.set(left, top, left + (right - left) * ratio, bottom);
            canvas.drawRoundRect(mRect, radius, radius, mPaint);
        }
    }
}
