/*
 * Checks the child's timetable screen and the login path of a logged-out parent. The first test
 * picks calendar cells by date, using firstOfThisMonth to find a day and cell to find its view,
 * then reads the courses listed or the tip shown. The second clears the parent and checks that the
 * register button opens LoginActivity, both from TimeTableActivity and from TimeTableFragment
 * hosted alone.
 */
package com.renteto.parents.x.ui.timetable;

import static com.renteto.parents.x.StartScreens.click;
import static com.renteto.parents.x.StartScreens.opened;
import static com.renteto.parents.x.StartScreens.views;
import static com.renteto.parents.x.ui.timetable.TimetableSession.until;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.timetable.activity.TimeTableActivity;
import com.renteto.parents.x.ui.timetable.fragment.TimeTableFragment;
import com.renteto.parents.x.widget.squareup.timessquare.CalendarCellView;
import com.renteto.parents.x.widget.squareup.timessquare.MonthCellDescriptor;
import com.renteto.parents.x.wrapper.RenteToParent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

/**
 * The child's timetable: the courses of the date picked on the calendar, the tip on a date
 * without any, and the login panel's register of a logged-out parent.
 */
@RunWith(RobolectricTestRunner.class)
public class TimeTableJobsTest {

    @Rule
    public final TestRule session = TimetableSession.rule();

    @Test
    public void theCoursesOfThePickedDateAreListed() {
        // The screen is built with Robolectric's buildActivity, so its calendar cells exist before
        // the clicks.
        TimeTableActivity screen = Robolectric.buildActivity(TimeTableActivity.class).setup().get();
        final ExpandableListView list = screen.findViewById(R.id.childTimeTable);
        final TextView tip = screen.findViewById(R.id.noTimeTableTip);

        // the art class of the seed child is on Saturdays, the piano lesson on Wednesdays
        CalendarCellView saturday = cell(screen.findViewById(R.id.calendarContainer), firstOfThisMonth(Calendar.SATURDAY));
        // The click loads that date's courses; the list and its one group are polled because they
        // come later.
        saturday.performClick();
        until(() -> list.getVisibility() == View.VISIBLE && list.getExpandableListAdapter() != null
                && list.getExpandableListAdapter().getGroupCount() == 1);
        // The group view is built through the adapter, with false as its expanded flag.
        View group = list.getExpandableListAdapter().getGroupView(0, false, null, list);
        assertEquals("少儿美术基础班", ((TextView) group.findViewById(R.id.courseName)).getText().toString());
        assertEquals("王小明", ((TextView) group.findViewById(R.id.childName)).getText().toString());
        assertEquals("时间：09:00-10:30", ((TextView) group.findViewById(R.id.courseTime)).getText().toString());

        // The month's first Monday has no course, so the tip shows and the list is hidden.
        cell(screen.findViewById(R.id.calendarContainer), firstOfThisMonth(Calendar.MONDAY)).performClick();
        until(() -> tip.getVisibility() == View.VISIBLE && list.getVisibility() == View.GONE);
    }

    @Test
    public void aLoggedOutParentsRegisterOpensTheLoginByCode() {
        // RenteToParent.clear() logs the parent out before the screen starts.
        RenteToParent.clear();
        TimeTableActivity screen = TimetableSession.start(TimeTableActivity.class, new Intent());
        click(screen.findViewById(R.id.register));
        opened(screen, LoginActivity.class);

        // A plain FragmentActivity hosts TimeTableFragment alone so its own register button can be
        // checked; commitNow adds it at once, so its view can be found on the next line.
        FragmentActivity host = TimetableSession.start(FragmentActivity.class, new Intent());
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new TimeTableFragment()).commitNow();
        click(host.findViewById(R.id.register));
        opened(host, LoginActivity.class);
    }

    /**
     * Returns this month's first day that falls on dayOfWeek, in the default time zone; if the 1st
     * is a Thursday and SATURDAY is asked, it steps forward two days to the 3rd.
     */
    private static Calendar firstOfThisMonth(int dayOfWeek) {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.DAY_OF_MONTH, 1);
        // At most six steps are needed, since any week day occurs within the month's first seven
        // days.
        while (day.get(Calendar.DAY_OF_WEEK) != dayOfWeek) {
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return day;
    }

    /** The cell of the day on the page of its month. */
    private static CalendarCellView cell(View root, Calendar day) {
        // Every CalendarCellView under root is scanned, so the first one that matches wins.
        for (CalendarCellView cell : views(root, CalendarCellView.class)) {
            // Cells without a MonthCellDescriptor tag are skipped.
            if (cell.getTag() instanceof MonthCellDescriptor) {
                MonthCellDescriptor descriptor = (MonthCellDescriptor) cell.getTag();
                Calendar date = Calendar.getInstance();
                date.setTime(descriptor.getDate());
                // isCurrentMonth skips cells a month page shows for a neighbouring month; year
                // plus day-of-year then compares the dates without their time.
                if (descriptor.isCurrentMonth() && date.get(Calendar.YEAR) == day.get(Calendar.YEAR)
                        && date.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR)) {
                    return cell;
                }
            }
        }
        // null comes back when no cell on the shown pages has that date.
        return null;
    }
}
