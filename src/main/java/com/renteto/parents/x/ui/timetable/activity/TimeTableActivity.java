/*
 * Shows a parent a month calendar with the selected child's timetable for the selected day below
 * it, and switches to a login prompt when no one is logged in. initViews wires the calendar, the
 * scroller and the child picker. Calendar taps, month changes, onResume and a child picked in
 * MyChildrenGhostActivity all call the presenter's loadTimeTableOpenDate and loadTimeTable with
 * the shared selectedChild, current_month and selectedDate. The presenter answers through the
 * TimeTableView methods, which mark calendar dates and fill or empty the expandable course list.
 * selectedRow, the calendar row of the chosen day, sets how far the calendar slides as the list
 * scrolls.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.api.response.TimeTableResponse;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.student.ui.MyChildrenGhostActivity;
import com.renteto.parents.x.ui.callback.RefreshLoginStatusCallback;
import com.renteto.parents.x.ui.callback.StatusBarController;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.timetable.adapter.ExpandableChildTimeTableAdapter;
import com.renteto.parents.x.ui.timetable.presenter.TimeTablePresenter;
import com.renteto.parents.x.ui.timetable.view.TimeTableView;
import com.renteto.parents.x.ui.timetable.widget.CalendarContainer;
import com.renteto.parents.x.ui.timetable.widget.ScrollableHelper;
import com.renteto.parents.x.ui.timetable.widget.ScrollableLayout;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.widget.squareup.timessquare.CalendarRowView;
import com.renteto.parents.x.widget.squareup.timessquare.MonthCellDescriptor;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.jakewharton.rxbinding.view.RxView;
import com.nineoldandroids.view.ViewHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rx.functions.Action1;

public class TimeTableActivity extends BaseMvpActivity<TimeTableView, TimeTablePresenter> implements TimeTableView,
    StatusBarController, ScrollableHelper.ScrollableContainer, RefreshLoginStatusCallback {
    public static final String TAG = TimeTableActivity.class.getSimpleName();

    @Bind(R.id.calendarContainer)
    CalendarContainer calendarContainer;
    @Bind(R.id.login)
    TextView login;
    @Bind(R.id.register)
    TextView register;
    @Bind(R.id.loginPanel)
    LinearLayout loginPanel;
    @Bind(R.id.timeTablesContainer)
    FrameLayout timeTablesContainer;
    @Bind(R.id.currentDate)
    TextView currentDate;
    @Bind(R.id.weeks)
    CalendarRowView weeks;
    @Bind(R.id.scroller)
    ScrollableLayout scroller;
    @Bind(R.id.statusBarPlaceHolder)
    View statusBarPlaceHolder;
    @Bind(R.id.childTimeTable)
    ExpandableListView childTimeTable;
    @Bind(R.id.noTimeTableTip)
    TextView noTimeTableTip;
    @Bind(R.id.currentChild)
    TextView currentChild;
    @Bind(R.id.childSelector)
    View childSelector;
    private ExpandableChildTimeTableAdapter childTimeTableAdapter;
    /**
     * Calendar row of the selected day. It starts at 0, is set to today's row once the posted
     * runnable runs, and changes on each date tap. The scroll listener reads it.
     */
    private int selectedRow = 0;
    private Date selectedDate = new Date();
    private StudentsResponse.Student selectedChild;
    private boolean inited = false;
    /**
     * True once timetables have been loaded for the current login, so onResume does not reload
     * them on every return to the screen.
     */
    private boolean isLoginStatus = false;
    /**
     * Month passed to loadTimeTableOpenDate. It is first set from CalendarContainer.sdfNT in
     * initViews, then set as yyyy-MM when the user changes month while logged in.
     */
    private String current_month;

    public static void startFrom(Activity context) {
        Intent intent = new Intent(context, TimeTableActivity.class);
        LauncherManager.launcher.launch(context, intent);
    }

    @Override
    protected void onViewCreated() {
        initViews();
    }

    public
    @OnClick({R.id.login, R.id.prevPage, R.id.nextPage, R.id.register})
    void onClick(View view) {
        // login and register both open LoginActivity with no target, while prevPage and nextPage
        // page the calendar.
        switch (view.getId()) {
            case R.id.prevPage:
                calendarContainer.prevPage();
                break;
            case R.id.nextPage:
                calendarContainer.nextPage();
                break;
            case R.id.login:
            case R.id.register:
                LoginActivity.startFrom(visitActivity(), null);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so a user who logs in elsewhere and returns sees the login panel
        // swapped for the timetable here.
        if (RenteToParent.hasLogined()) {
            loginPanel.setVisibility(View.GONE);
            childSelector.setVisibility(View.VISIBLE);
            timeTablesContainer.setVisibility(View.VISIBLE);
            refreshSelectedChild();
            // Only the first resume after login loads data, and later resumes keep what is shown.
            // Logging out resets the flag so the next login reloads.
            if (!isLoginStatus) {
                isLoginStatus = true;
                _presenter.loadTimeTableOpenDate(selectedChild, current_month, null);
                _presenter.loadTimeTable(selectedChild, selectedDate);
            }
        } else {
            toUnLoginMode();
            // Dropping the child means a later login starts from the all-children label set by
            // refreshSelectedChild.
            selectedChild = null;
            isLoginStatus = false;
        }
    }

    private void initViews() {
        weeks.setIsHeaderRow(true);
        SimpleDateFormat formatter = new SimpleDateFormat(getString(R.string.day_name_format), Locale.getDefault());
        Calendar cal = Calendar.getInstance();
        currentDate.setText(CalendarContainer.sdf.format(cal.getTime()));
        current_month = CalendarContainer.sdfNT.format(cal.getTime());
        int firstDayOfWeek = cal.getFirstDayOfWeek();
        // Fills the seven header cells starting from the locale's first weekday, so the header
        // must have at least seven TextView children. With Monday first, offset 6 gives MONDAY +
        // 6, past SATURDAY; the lenient Calendar rolls this into the next week's Sunday, which
        // still gives the right day name.
        for (int offset = 0; offset < 7; offset++) {
            cal.set(Calendar.DAY_OF_WEEK, firstDayOfWeek + offset);
            TextView textView = (TextView) weeks.getChildAt(offset);
            textView.setText(formatter.format(cal.getTime()));
        }

        scroller.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                // The calendar moves by a share of the scroll that shrinks as the selected row
                // goes down. With selectedRow 2 and currentY 100, the factor is (5 - 2) * 0.2 =
                // 0.6, so it moves 60. Row 5 gives no movement, and row 0 moves with the full
                // scroll.
                int translateY = (int) ((float) currentY * (float) ((5 - selectedRow) * 0.2));
                ViewHelper.setTranslationY(calendarContainer, translateY);
                Log.i(TAG, String.format("currentY:%s,maxY/5:%s,translateY:%s", currentY, maxY / 5, translateY));
            }
        });
        // The scroller's helper gets the course list it tracks from this activity, through
        // getScrollableView.
        scroller.getHelper().setCurrentScrollableContainer(this);

        calendarContainer.setDateSelectedDelegate(new CalendarContainer.DateSelectedDelegate() {
            @Override
            public void onDateSelected(View cellView, Date date) {
                Log.i(TAG, new SimpleDateFormat("yyyy年MM月dd日").format(date));
                // The row only updates when the cell's tag is a MonthCellDescriptor. Otherwise the
                // previous row stays and the scroll factor keeps using it.
                if (cellView.getTag() instanceof MonthCellDescriptor) {
                    MonthCellDescriptor cellDescriptor = (MonthCellDescriptor) cellView.getTag();
                    selectedRow = cellDescriptor.getRow();
                    Log.i(TAG, cellDescriptor.toString());
                }
                // The date is kept even while logged out, so the first onResume after login loads
                // that day.
                selectedDate = date;
                if (RenteToParent.hasLogined()) {
                    _presenter.loadTimeTable(selectedChild, selectedDate);
                }
            }
        });

        calendarContainer.setMonthSelectedDelegate(new CalendarContainer.MonthSelectedDelegate() {
            @Override
            public void onMonthSelected(Date date) {
                Log.i(TAG, new SimpleDateFormat("yyyy年MM月").format(date));
                if (RenteToParent.hasLogined()) {
                    // While logged out, current_month is not updated, so the next load uses the
                    // month recorded before.
                    current_month = new SimpleDateFormat("yyyy-MM").format(date);
                    _presenter.loadTimeTableOpenDate(selectedChild, current_month, date);
                }
            }
        });
        calendarContainer.setOnPageChangeListener(new CalendarContainer.PageChangeListener() {
            @Override
            public void onDisplayInfo(String dateInfo, String rowInfo) {
                currentDate.setText(dateInfo);
            }
        });

        addViewSubscription(RxView.clicks(childSelector).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                MyChildrenGhostActivity.startForResultFrom(visitActivity(), true, selectedChild);
            }
        }));

        // Deferred with post so it runs after the current setup has finished, when the calendar
        // can report which row holds today.
        calendarContainer.post(new Runnable() {
            @Override
            public void run() {
                selectedRow = calendarContainer.getTodayRow();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constants.REQUEST_CODE_SELECTED_CHILD && resultCode == Constants.RESULT_CODE_SELECTED_CHILD_SUCCESS) {
            if (data != null) {
                StudentsResponse.Student child = data.getParcelableExtra("SELECTED_CHILD");
                // Reloads unless both the old and the new child exist with equal ids. Picking
                // child A when none was set reloads, picking A again does not, and a null result
                // always reloads. child.id must not be null when both exist.
                if (child == null || selectedChild == null || !child.id.equals(selectedChild.id)) {
                    selectedChild = child;
                    _presenter.loadTimeTableOpenDate(selectedChild, current_month, null);
                    _presenter.loadTimeTable(selectedChild, selectedDate);
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_timetable;
    }

    @Override
    public void toUnLoginMode() {
        loginPanel.setVisibility(View.VISIBLE);
        childSelector.setVisibility(View.GONE);
        timeTablesContainer.setVisibility(View.GONE);
        // Goes through displayChildTimeTable, so the list is made visible and the empty tip hidden
        // even though their container is now gone.
        displayChildTimeTable(null);
        clearMarkedTimeTable();
    }

    @Override
    public View getScrollableView() {
        // This list is the view that ScrollableLayout's helper treats as the inner scrolling
        // content.
        return childTimeTable;
    }

    @Override
    protected TimeTablePresenter createPresenter() {
        return new TimeTablePresenter();
    }

    @Override
    public void toDarkMode() {
        // The placeholder is null before binding and after unbind, so this can be called at either
        // time without failing.
        if (statusBarPlaceHolder != null) {
            statusBarPlaceHolder.setBackgroundColor(Constants.COLOR_THEME);
        }
    }

    @Override
    public void clearMarkedTimeTable() {
        calendarContainer.clearMarked();
    }

    @Override
    public void displayCalendarTimeTableMarks(final Date date, final ArrayList<Calendar> calendar) {
        calendarContainer.markDatesOfMonth(date, calendar);
    }

    @Override
    public void displayChildTimeTable(List<TimeTableResponse.ResultBean.TimeTableCourse> courses) {
        childTimeTable.setVisibility(View.VISIBLE);
        noTimeTableTip.setVisibility(View.GONE);
        // The adapter is built on the first display only. Later calls reuse it, refresh its data
        // and collapse every group, so groups expanded for the previous day do not stay open over
        // the new courses.
        if (childTimeTableAdapter == null) {
            childTimeTableAdapter = new ExpandableChildTimeTableAdapter(courses).setOnItemClickListener(new ExpandableChildTimeTableAdapter.Actions() {
                @Override
                public void onBrowseCourse(TimeTableResponse.ResultBean.TimeTableCourse course) {

                }
            });
            childTimeTable.setAdapter(childTimeTableAdapter);
        } else {
            childTimeTableAdapter.refresh(courses);
            for (int i = 0; i < childTimeTableAdapter.getGroupCount(); i++) {
                childTimeTable.collapseGroup(i);
            }
        }
    }

    @Override
    public void displayEmptyTimeTableTip() {
        childTimeTable.setVisibility(View.GONE);
        noTimeTableTip.setVisibility(View.VISIBLE);
    }

    private void refreshSelectedChild() {
        // A null child stands for all children.
        if (selectedChild == null) {
            currentChild.setText(R.string.text_all_children);
        } else {
            currentChild.setText(selectedChild.name);
        }
    }
}
