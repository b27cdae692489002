/*
 * Draws 27 index labels evenly down the height inside the padding and turns a touch position into
 * one of them. A press or drag picks the slot under the finger, redraws that label larger and
 * bold, and reports it once per change. Lifting or cancelling clears the selection without a
 * report. mCurrentIndex is the state that onTouchEvent writes and onDraw reads.
 */
package com.coding.qzy.baselibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 字母索引条：A-Z 与 # 竖排，按下或滑动到某个字母时回调 OnSelectIndexItemListener，选中的字母放大并高亮。
 */
public class WaveSideBar extends View {

    private static final String[] INDEX_ITEMS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mTextSize;
    private final int mTextColor = Color.parseColor("#666666");
    private final int mSelectedColor = Color.parseColor("#00B38A");
    private int mCurrentIndex = -1;
    private OnSelectIndexItemListener mListener;

    public WaveSideBar(Context context) {
        this(context, null);
    }

    public WaveSideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveSideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 12sp converted to pixels for this display; the selected label is drawn at 1.5 times this
        // size.
        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener listener) {
        mListener = listener;
    }

    /**
     * Height of one slot: in a 540-pixel view without padding, each of the 27 slots is 20 pixels.
     */
    private float itemHeight() {
        return (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / INDEX_ITEMS.length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = itemHeight();
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        for (int i = 0; i < INDEX_ITEMS.length; i++) {
            boolean selected = i == mCurrentIndex;
            mPaint.setColor(selected ? mSelectedColor : mTextColor);
            mPaint.setTextSize(selected ? mTextSize * 1.5f : mTextSize);
            mPaint.setFakeBoldText(selected);
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            // ascent is negative and descent positive, so subtracting their mean puts the middle
            // of the text on the middle of the slot.
            float baseline = getPaddingTop() + itemHeight * i + itemHeight / 2 - (fm.ascent + fm.descent) / 2;
            canvas.drawText(INDEX_ITEMS[i], centerX, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float itemHeight = itemHeight();
                // Before layout, or when padding takes the whole height, there is no slot to pick,
                // but the touch is still consumed.
                if (itemHeight <= 0) {
                    return true;
                }
                // With 20-pixel slots, y = 65 gives 3, the label D; touches above or below the bar
                // are clamped to A or #.
                int index = (int) ((event.getY() - getPaddingTop()) / itemHeight);
                index = Math.max(0, Math.min(INDEX_ITEMS.length - 1, index));
                // Moving within the same slot neither redraws nor calls the listener again.
                if (index != mCurrentIndex) {
                    mCurrentIndex = index;
                    invalidate();
                    if (mListener != null) {
                        mListener.onSelectIndexItem(INDEX_ITEMS[index]);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mCurrentIndex = -1;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(String index);
    }
}
