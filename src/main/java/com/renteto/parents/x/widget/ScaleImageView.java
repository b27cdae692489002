/*
 * An ImageView that keeps a fixed ratio between its width and height, read from ScaleImageView
 * attributes. An axis of 0 keeps the height from the parent's measure spec and derives the width;
 * an axis of 1 keeps the width and derives the height. Zero scales and axis values other than 0 or
 * 1 fall back to 1 when the view is built.
 */
package com.renteto.parents.x.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.renteto.parents.x.R;

public class ScaleImageView extends AppCompatImageView {
    private int Default_ScaleX = 1;
    private int Default_ScaleY = 1;
    private int Default_ScaleAxis = 1;
    private int scaleX;
    private int scaleY;
    private int axis;

    public ScaleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ScaleImageView);
        scaleX = ta.getInt(0, Default_ScaleX);
        scaleY = ta.getInt(1, Default_ScaleY);
        axis = ta.getInt(2, Default_ScaleAxis);
        // A zero scaleX would divide by zero in onMeasure, and a zero scaleY would collapse the
        // derived side to 0, so both fall back to 1.
        if (scaleX == 0) {
            scaleX = Default_ScaleX;
        }
        if (scaleY == 0) {
            scaleY = Default_ScaleY;
        }
        if (axis != 0 && axis != 1) {
            axis = Default_ScaleAxis;
        }
        ta.recycle();
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleImageView(Context context) {
        this(context, null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize with 0 as minimum returns the spec size for AT_MOST and EXACTLY and 0 for
        // UNSPECIFIED, so in an unbounded direction the kept side, and with it the derived side,
        // is 0.
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);

        if (axis == 0) {//根据高度 计算宽度
            int childHeightSize = getMeasuredHeight();
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(childHeightSize, MeasureSpec.EXACTLY);
            // Example with scaleX 4 and scaleY 3: a height of 300 gives a width of 3*300/4 = 225,
            // so here width to height is scaleY to scaleX; integer division drops any remainder.
            int childWidthSize = scaleY * childHeightSize / scaleX;
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);
            // Passing both sides as EXACTLY makes ImageView record exactly these sizes, replacing
            // the provisional ones set above.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            int childWidthSize = getMeasuredWidth();
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);
            // Example with scaleX 4 and scaleY 3: a width of 400 gives a height of 3*400/4 = 300,
            // so on this axis width to height is scaleX to scaleY.
            int childHeightSize = scaleY * childWidthSize / scaleX;
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(childHeightSize, MeasureSpec.EXACTLY);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
