/*
 * Robolectric checks of SelectDialog built with an empty title and of CalendarView's month grid
 * and single selection, run under a plain Application. Both tests reach the built views by child
 * position. Each calendar cell's state is read from the MonthCellDescriptor in its tag.
 */
package com.renteto.parents.x.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renteto.parents.x.widget.selectdialog.SelectDialog;
import com.renteto.parents.x.widget.selectdialog.model.SelectModel;
import com.renteto.parents.x.widget.squareup.timessquare.CalendarCellView;
import com.renteto.parents.x.widget.squareup.timessquare.CalendarRowView;
import com.renteto.parents.x.widget.squareup.timessquare.CalendarView;
import com.renteto.parents.x.widget.squareup.timessquare.MonthCellDescriptor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WidgetRulesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Row is a week of the grid, with row 0 holding the 1st of the month, and column is a day in
     * that week; the casts assume rows of CalendarRowView holding CalendarCellViews.
     */
    private CalendarCellView cell(CalendarView view, int row, int column) {
        return (CalendarCellView) ((CalendarRowView) view.getGrid().getChildAt(row)).getChildAt(column);
    }

    @Test
    public void selectDialogWithAnEmptyTitleStillBuilds() {
        SelectDialog dialog = new SelectDialog.Builder<SelectModel>(context)
                .setTitleText("")
                .setDataList(Arrays.asList(new SelectModel(0, "相机")))
                .build();
        // The content's first child holds the title at index 0 and the first list item at index 1.
        ViewGroup panel = (ViewGroup) ((ViewGroup) dialog.getContentView()).getChildAt(0);
        assertEquals("", ((TextView) panel.getChildAt(0)).getText().toString());
        assertEquals("相机", ((TextView) panel.getChildAt(1)).getText().toString());
    }

    @Test
    public void calendarStartsOnTheWeekOfTheFirstAndTogglesOneSelection() {
        CalendarView view = new CalendarView(context);
        Calendar march2024 = Calendar.getInstance();
        march2024.setFirstDayOfWeek(Calendar.SUNDAY);
        march2024.set(2024, Calendar.MARCH, 15);
        view.setMonthCalendar(march2024);
        // 1 March 2024 is a Friday: the first row starts with 25 February, the first of March sits
        // in column 5 (Sunday first) or 4 (Monday first), depending on the locale's first day.
        int firstColumn = (Calendar.FRIDAY - Calendar.getInstance().getFirstDayOfWeek() + 7) % 7;
        // firstColumn follows the default locale's first day, not march2024's Sunday setting:
        // Calendar.FRIDAY is 6, so Sunday (1) gives 12 % 7 = 5 and Monday (2) gives 11 % 7 = 4.
        MonthCellDescriptor first = (MonthCellDescriptor) cell(view, 0, firstColumn).getTag();
        assertEquals("1", cell(view, 0, firstColumn).getText().toString());
        assertTrue(first.isCurrentMonth());
        assertEquals(0, first.getRow());
        // A February cell stands in column 0 only when the 1st is not first in its row.
        if (firstColumn > 0) assertFalse(((MonthCellDescriptor) cell(view, 0, 0).getTag()).isCurrentMonth());

        final List<String> events = new ArrayList<>();
        view.setOnDateSelectedListener(new CalendarView.OnDateSelectedListener() {
            public void onDateSelected(View v, Date date) { events.add("on"); }
            public void onDateUnselected(Date date) { events.add("off"); }
        });
        cell(view, 0, firstColumn).performClick();
        // Row 1 column 0 is always in March, because row 0 already holds the 1st.
        cell(view, 1, 0).performClick();
        assertFalse(cell(view, 0, firstColumn).isSelected());
        assertTrue(cell(view, 1, 0).isSelected());
        cell(view, 1, 0).performClick();
        if (firstColumn > 0) cell(view, 0, 0).performClick();   // February: not selectable
        // Moving the selection records only the new day's "on" and no "off" for the day it leaves.
        // The single "off" comes from clicking the selected day again, and the February click adds
        // nothing.
        assertEquals(Arrays.asList("on", "on", "off"), events);
    }


}
