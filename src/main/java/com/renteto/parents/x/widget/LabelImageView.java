/*
 * ImageView that draws its content description as centered white 13sp text on top of the image.
 */
package com.renteto.parents.x.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

/**
 * 图片按钮的占位图没有字:在图片中间用白字写出它的 contentDescription
 */
public class LabelImageView extends ImageView {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LabelImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, getResources().getDisplayMetrics()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no content description, only the image is drawn.
        if (getContentDescription() != null) {
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // The baseline at (height - ascent - descent) / 2 puts the text's middle at the view
            // center. With ascent -12, descent 3 and height 100, the baseline is at 54.5.
            canvas.drawText(getContentDescription().toString(), getWidth() / 2f, (getHeight() - fm.ascent - fm.descent) / 2f, textPaint);
        }
    }
}
