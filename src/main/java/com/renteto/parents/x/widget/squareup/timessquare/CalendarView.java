/*
 * Month calendar made of 42 day cells, built once in the constructor and rebound by
 * setMonthCalendar for each month shown. Each cell carries its MonthCellDescriptor as its tag,
 * which click handling and markDatesOfMonth read back. onCellClick keeps a single selection in
 * selectedCell and reports each select or unselect to the listener. markDatesOfMonth adds dots and
 * can select the matching days.
 */
package com.renteto.parents.x.widget.squareup.timessquare;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 一个月的月历:6 行 7 列,从本月 1 号所在周的第一天排起。点本月的日期选中它(同时只选一个),
 * 再点一次取消;markDatesOfMonth 给有课的日期打点。
 */
public class CalendarView extends FrameLayout {
    private static final int ROWS = 6;
    private static final int DAYS = 7;
    private final CalendarGridView grid;
    private OnDateSelectedListener onDateSelectedListener;
    /**
     * The cell selected by a click; it is null after a rebind, after clearOldSelections or after a
     * toggle off.
     */
    private CalendarCellView selectedCell;

    public CalendarView(Context context) {
        super(context);
        grid = new CalendarGridView(context);
        // The grid is built once; later months only rebind these 42 cells.
        for (int r = 0; r < ROWS; r++) {
            CalendarRowView row = new CalendarRowView(context);
            for (int d = 0; d < DAYS; d++) {
                final CalendarCellView cell = new CalendarCellView(context);
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onCellClick(cell);
                    }
                });
                row.addView(cell);
            }
            grid.addView(row);
        }
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public CalendarGridView getGrid() {
        return grid;
    }

    public void setOnDateSelectedListener(OnDateSelectedListener onDateSelectedListener) {
        this.onDateSelectedListener = onDateSelectedListener;
    }

    /**
     * 显示 month 所在的月份
     */
    public void setMonthCalendar(Calendar month) {
        Calendar today = Calendar.getInstance();
        // Works on a clone so the caller's Calendar is not moved.
        Calendar cursor = (Calendar) month.clone();
        cursor.set(Calendar.DAY_OF_MONTH, 1);
        int targetMonth = cursor.get(Calendar.MONTH);
        // Days between the week start and the 1st: with Sunday first and the 1st on a Wednesday,
        // (4-1+7)%7 = 3; with Monday first and the 1st on a Sunday, (1-2+7)%7 = 6. Adding 7 keeps
        // the value non-negative.
        int offset = (cursor.get(Calendar.DAY_OF_WEEK) - cursor.getFirstDayOfWeek() + DAYS) % DAYS;
        cursor.add(Calendar.DAY_OF_MONTH, -offset);
        // Six rows always suffice: at most 6 leading days plus 31 days fill 37 of the 42 cells.
        for (int r = 0; r < ROWS; r++) {
            CalendarRowView row = (CalendarRowView) grid.getChildAt(r);
            for (int d = 0; d < DAYS; d++) {
                CalendarCellView cell = (CalendarCellView) row.getChildAt(d);
                boolean isToday = sameDay(cursor, today);
                MonthCellDescriptor descriptor = new MonthCellDescriptor(cursor.getTime(),
                        cursor.get(Calendar.DAY_OF_MONTH), r, cursor.get(Calendar.MONTH) == targetMonth, isToday);
                cell.bind(descriptor);
                cell.setText(String.valueOf(cursor.get(Calendar.DAY_OF_MONTH)));
                cursor.add(Calendar.DAY_OF_MONTH, 1);
            }
        }
        // bind cleared every selection, so the tracked cell is dropped too.
        selectedCell = null;
    }

    /**
     * Unselects every cell; marks are kept.
     */
    public void clearOldSelections() {
        for (int r = 0; r < grid.getChildCount(); r++) {
            CalendarRowView row = (CalendarRowView) grid.getChildAt(r);
            for (int d = 0; d < row.getChildCount(); d++) {
                row.getChildAt(d).setSelected(false);
            }
        }
        selectedCell = null;
    }

    /**
     * 给 year 年 month 月(0 起)中出现在 dates 里的日期打点;clearOthers 时其余日期去掉标记,
     * select 时同时选中这些日期
     */
    public void markDatesOfMonth(int year, int month, boolean clearOthers, boolean select, List<Calendar> dates) {
        Calendar cellDay = Calendar.getInstance();
        for (int r = 0; r < grid.getChildCount(); r++) {
            CalendarRowView row = (CalendarRowView) grid.getChildAt(r);
            for (int d = 0; d < row.getChildCount(); d++) {
                CalendarCellView cell = (CalendarCellView) row.getChildAt(d);
                MonthCellDescriptor descriptor = (MonthCellDescriptor) cell.getTag();
                if (descriptor == null) continue;
                cellDay.setTime(descriptor.getDate());
                // month is 0-based like Calendar.MONTH, so March is 2.
                boolean inMonth = cellDay.get(Calendar.YEAR) == year && cellDay.get(Calendar.MONTH) == month;
                boolean hit = false;
                // Each cell is checked against every date by year and day of year, ignoring the
                // time of day; a null list matches nothing.
                if (inMonth && dates != null) {
                    for (Calendar date : dates) {
                        if (sameDay(cellDay, date)) {
                            hit = true;
                            break;
                        }
                    }
                }
                // A cell draws its dot only if it belongs to the shown month, even when a leading
                // or trailing day is marked here.
                if (hit) {
                    cell.setMarked(true);
                    // Several cells may end up selected here without selectedCell changing, so a
                    // later click on one of them clears all selections and selects it rather than
                    // toggling it off.
                    if (select) cell.setSelected(true);
                } else if (clearOthers) {
                    cell.setMarked(false);
                }
            }
        }
    }

    private void onCellClick(CalendarCellView cell) {
        MonthCellDescriptor descriptor = (MonthCellDescriptor) cell.getTag();
        // Taps on untagged cells or on cells from another month are ignored.
        if (descriptor == null || !descriptor.isCurrentMonth()) return;
        // A second tap on the selected cell unselects it and reports onDateUnselected.
        if (cell == selectedCell && cell.isSelected()) {
            cell.setSelected(false);
            selectedCell = null;
            if (onDateSelectedListener != null) onDateSelectedListener.onDateUnselected(descriptor.getDate());
            return;
        }
        // Clears every cell, including any selected through markDatesOfMonth, before selecting
        // this one.
        clearOldSelections();
        cell.setSelected(true);
        selectedCell = cell;
        if (onDateSelectedListener != null) onDateSelectedListener.onDateSelected(cell, descriptor.getDate());
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        // Two Calendars fall on the same day when their year and day of year match, for example
        // any two times on 5 March of the same year.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    public interface OnDateSelectedListener {
        void onDateSelected(View v, Date date);

        void onDateUnselected(Date date);
    }
}
