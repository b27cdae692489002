/*
 * Day cell whose look follows flags filled by bind from a MonthCellDescriptor, plus the marked
 * flag set by setMarked. The descriptor is kept as the view tag so CalendarView can read it back.
 * Selection swaps in an orange circle background and recomputes the text colour. onDraw adds a dot
 * under the number for marked days of the current month.
 */
package com.renteto.parents.x.widget.squareup.timessquare;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 月历的一个日期格:选中时显示圆形底色;今天的数字用主题色;标记的日期(有课)在数字下方画一个小圆点;
 * 非本月的日期为浅灰且不可点
 */
public class CalendarCellView extends TextView {
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean isToday;
    private boolean isCurrentMonth;
    private boolean marked;

    public CalendarCellView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        dotPaint.setColor(Color.parseColor("#f99630"));
        GradientDrawable selected = new GradientDrawable();
        selected.setShape(GradientDrawable.OVAL);
        selected.setColor(Color.parseColor("#f99630"));
        StateListDrawable background = new StateListDrawable();
        // Only the selected state has a drawable, so unselected cells show no background.
        background.addState(new int[]{android.R.attr.state_selected}, selected);
        setBackgroundDrawable(background);
    }

    public void bind(MonthCellDescriptor descriptor) {
        isToday = descriptor.isToday();
        isCurrentMonth = descriptor.isCurrentMonth();
        // Rebinding clears the mark and the selection, so marks must be reapplied after each
        // change of month.
        marked = false;
        setTag(descriptor);
        setSelected(false);
        // Cells outside the current month are disabled, so they do not receive clicks.
        setEnabled(isCurrentMonth);
        refreshTextColor();
    }

    public boolean isToday() {
        return isToday;
    }

    public void setMarked(boolean marked) {
        this.marked = marked;
        invalidate();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        refreshTextColor();
    }

    private void refreshTextColor() {
        // Priority order: selected is white, then other-month grey, then today orange, then the
        // default dark grey.
        if (isSelected()) {
            setTextColor(Color.WHITE);
        } else if (!isCurrentMonth) {
            setTextColor(Color.parseColor("#cccccc"));
        } else if (isToday) {
            setTextColor(Color.parseColor("#f99630"));
        } else {
            setTextColor(Color.parseColor("#333333"));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (marked && isCurrentMonth) {
            // The dot's radius is a twentieth of the width and its centre sits at 82% of the
            // height, so a 100px cell gets a 5px dot centred at y 82.
            float radius = getWidth() / 20f;
            // White on the orange selected circle, orange otherwise.
            dotPaint.setColor(isSelected() ? Color.WHITE : Color.parseColor("#f99630"));
            canvas.drawCircle(getWidth() / 2f, getHeight() * 0.82f, radius, dotPaint);
        }
    }
}
