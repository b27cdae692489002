/*
 * Vertical container for the calendar rows, which CalendarView adds and later reads back by index.
 */
package com.renteto.parents.x.widget.squareup.timessquare;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * 月历的日期区:竖排 6 行 CalendarRowView
 */
public class CalendarGridView extends LinearLayout {

    public CalendarGridView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }
}
