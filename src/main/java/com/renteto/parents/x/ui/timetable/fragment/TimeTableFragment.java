/*
 * Shows a month calendar above an expandable list of a child's courses, and switches between a
 * login prompt and the timetable depending on whether the user is logged in. Picking a date,
 * changing the month, returning from the child picker, resuming after login or becoming visible
 * each ask the presenter to load data for the shared selectedChild, selectedDate and
 * current_month. The presenter answers through the display and clear methods. initViews must run
 * from onViewCreated before any of these triggers, since they use the bound views and the
 * delegates it installs.
 */
package com.renteto.parents.x.ui.timetable.fragment;

import android.content.Intent;
import android.os.Bundle;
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
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpFragment;
import com.jakewharton.rxbinding.view.RxView;
import com.nineoldandroids.view.ViewHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rx.functions.Action1;

public class TimeTableFragment extends BaseMvpFragment<TimeTableView, TimeTablePresenter>
        implements TimeTableView, StatusBarController,ScrollableHelper.ScrollableContainer ,RefreshLoginStatusCallback {

    public static final String TAG=TimeTableFragment.class.getSimpleName();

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

    /**
     * Becomes true after the first setUserVisibleHint call, so that first call never starts a
     * load.
     */
    private boolean inited=false;
    /**
     * Month key passed to the open-date load; month selection writes it in the yyyy-MM format.
     */
    private String current_month;
    /**
     * True once onResume has loaded data for the current login; cleared on logout so the next
     * login loads again.
     */
    private boolean isLoginStatus=false;

    /**
     * Calendar row of the selected date, which feeds the scroll parallax; set to today's row after
     * the posted runnable in initViews runs.
     */
    private int selectedRow=0;
    private Date selectedDate=new Date();
    /**
     * Null stands for all children: the label shows the all-children text and null is passed to
     * the presenter.
     */
    private StudentsResponse.Student selectedChild;

    private ExpandableChildTimeTableAdapter childTimeTableAdapter;

    @Override
    protected TimeTablePresenter createPresenter() {
        return  new TimeTablePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_timetable;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    @Override
    public void toDarkMode() {
        if (statusBarPlaceHolder!=null){
            statusBarPlaceHolder.setBackgroundColor(Constants.COLOR_THEME);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (RenteToParent.hasLogined()){
            loginPanel.setVisibility(View.GONE);
            childSelector.setVisibility(View.VISIBLE);
            timeTablesContainer.setVisibility(View.VISIBLE);
            refreshSelectedChild();
            // Loads only on the first resume after logging in; later resumes just show the
            // timetable views and refresh the child label.
            if (!isLoginStatus){
                isLoginStatus=true;
                _presenter.loadTimeTableOpenDate(selectedChild,current_month,null);
                _presenter.loadTimeTable(selectedChild,selectedDate);
            }
        }else {
            // Logging out drops the chosen child and resets isLoginStatus, so the next logged-in
            // resume reloads.
            toUnLoginMode();
            selectedChild=null;
            isLoginStatus=false;
        }
    }

    @Override
    public void toUnLoginMode() {
        loginPanel.setVisibility(View.VISIBLE);
        childSelector.setVisibility(View.GONE);
        timeTablesContainer.setVisibility(View.GONE);
        // Resets the course list with null and removes the calendar marks, so nothing from the
        // previous session stays shown.
        displayChildTimeTable(null);
        clearMarkedTimeTable();
    }

    private void initViews(){
        weeks.setIsHeaderRow(true);
        SimpleDateFormat dayNameSdf = new SimpleDateFormat(getContext().getString(R.string.day_name_format), Locale.getDefault());
        Calendar cal = Calendar.getInstance();
        current_month=CalendarContainer.sdfNT.format(cal.getTime());
        currentDate.setText(CalendarContainer.sdf.format(cal.getTime()));
        // Fills the seven header cells starting at the locale's first weekday. With Monday first
        // (2), offset 6 asks for day 8, which the default lenient Calendar turns into the
        // following Sunday, so the row reads Monday to Sunday.
        int firstDayOfWeek = cal.getFirstDayOfWeek();
        for (int offset=0;offset<7;offset++) {
            cal.set(Calendar.DAY_OF_WEEK,firstDayOfWeek+ offset);
            TextView textView = (TextView) weeks.getChildAt(offset);
            textView.setText(dayNameSdf.format(cal.getTime()));
        }


        scroller.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                // The calendar shifts by a share of the list scroll that shrinks for lower rows.
                // With selectedRow 2 and currentY 100 the shift is 100 * 0.6 = 60 pixels, while
                // row 5 gives a shift of 0.
                final int translateY = (int) (currentY * (float) (0.2 * (5 - selectedRow)));
                ViewHelper.setTranslationY(calendarContainer,translateY);
                Log.i(TAG,String.format("currentY:%s,maxY/5:%s,translateY:%s",currentY,(maxY/5),translateY));
            }
        });
        // Registers this fragment as the scrollable container, so the layout can reach the course
        // list through getScrollableView.
        scroller.getHelper().setCurrentScrollableContainer(this);
        calendarContainer.setDateSelectedDelegate(new CalendarContainer.DateSelectedDelegate() {
            @Override
            public void onDateSelected(View dateView, Date date) {
                Log.i(TAG,new SimpleDateFormat("yyyy年MM月dd日").format(date));
                // Only a cell tagged with a MonthCellDescriptor updates selectedRow; any other
                // view keeps the previous row.
                if (dateView.getTag() instanceof MonthCellDescriptor){
                    MonthCellDescriptor cellDescriptor= (MonthCellDescriptor) dateView.getTag();
                    selectedRow =cellDescriptor.getRow();
                    Log.i(TAG,cellDescriptor.toString());
                }

                // The date is kept even when logged out, so the first load after login uses it.
                selectedDate=date;
                if (RenteToParent.hasLogined()){
                    _presenter.loadTimeTable(selectedChild,selectedDate);
                }
            }
        });

        calendarContainer.setMonthSelectedDelegate(new CalendarContainer.MonthSelectedDelegate() {
            @Override
            public void onMonthSelected(Date date) {
                Log.i(TAG,new SimpleDateFormat("yyyy年MM月").format(date));
                // When logged out the month change is ignored and current_month keeps its old
                // value.
                if (RenteToParent.hasLogined()){
                    current_month=new SimpleDateFormat("yyyy-MM").format(date);
                    _presenter.loadTimeTableOpenDate(selectedChild,current_month,date);
                }
            }

        });

        calendarContainer.setOnPageChangeListener(new CalendarContainer.PageChangeListener() {
            @Override
            public void onDisplayInfo(String info, String netDisplayInfo) {
                currentDate.setText(info);
            }
        });

        // Opens the child picker with the current child; the choice comes back through
        // onActivityResult.
        addViewSubscription(RxView.clicks(childSelector).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                MyChildrenGhostActivity.startForResultFrom(TimeTableFragment.this,true,selectedChild);
            }
        }));

        // Posted so that the today row is read on a later pass of the main thread rather than
        // during view creation; until then selectedRow stays 0.
        calendarContainer.post(new Runnable() {
            @Override
            public void run() {
                selectedRow =calendarContainer.getTodayRow();
            }
        });
    }

    @Override
    public void displayChildTimeTable(List<TimeTableResponse.ResultBean.TimeTableCourse> timeTableCourses) {
        // Always shows the list and hides the empty tip, which undoes displayEmptyTimeTableTip.
        childTimeTable.setVisibility(View.VISIBLE);
        noTimeTableTip.setVisibility(View.GONE);
        // The adapter is built on the first call. Later calls reuse it, refresh its data and
        // collapse every group, so expansion state from the previous data does not carry over.
        if (childTimeTableAdapter==null){
            childTimeTableAdapter=new ExpandableChildTimeTableAdapter(timeTableCourses)
                    .setOnItemClickListener(new ExpandableChildTimeTableAdapter.Actions() {
                        @Override
                        public void onBrowseCourse(TimeTableResponse.ResultBean.TimeTableCourse course) {
                        }
                    });
            childTimeTable.setAdapter(childTimeTableAdapter);
        }else {
            childTimeTableAdapter.refresh(timeTableCourses);
            for (int i=0;i<childTimeTableAdapter.getGroupCount();i++){
                childTimeTable.collapseGroup(i);
            }
        }
    }

    @Override
    public void displayEmptyTimeTableTip() {
        childTimeTable.setVisibility(View.GONE);
        noTimeTableTip.setVisibility(View.VISIBLE);
    }

    @Override
    public View getScrollableView() {
        return childTimeTable;
    }

    @Override
    public void displayCalendarTimeTableMarks(Date date, ArrayList<Calendar> markedCalendar) {
        calendarContainer.markDatesOfMonth(date,markedCalendar);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // getView is null before the view exists; in that case only inited is updated.
        if (getView()!= null){
            getView().setVisibility(isVisibleToUser ? View.VISIBLE : View.GONE);
            // Reloads both the month marks and the day's courses when the page becomes visible
            // again while the user is logged in.
            if (isVisibleToUser&&inited&&RenteToParent.hasLogined()){
                _presenter.loadTimeTableOpenDate(selectedChild,current_month,null);
                _presenter.loadTimeTable(selectedChild,selectedDate);
            }
        }
        // Set after the check, so the very first call, whatever its value, never loads; onResume
        // covers the initial load.
        inited=true;
    }

    @Override
    public void clearMarkedTimeTable() {
        calendarContainer.clearMarked();
    }

    @OnClick({R.id.login,R.id.prevPage,R.id.nextPage,R.id.register})
    public void onClick(View view) {
        switch (view.getId()){
            // Login and register both open the login screen.
            case R.id.login:
            case R.id.register:
                LoginActivity.startFrom(this,null);
                break;
            // The arrows page the calendar back or forward.
            case R.id.prevPage:
                calendarContainer.prevPage();
                break;
            case R.id.nextPage:
                calendarContainer.nextPage();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode==Constants.REQUEST_CODE_SELECTED_CHILD
                &&resultCode==Constants.RESULT_CODE_SELECTED_CHILD_SUCCESS){
            if (data!=null){
                StudentsResponse.Student theNewChild=data.getParcelableExtra("SELECTED_CHILD");
                // Reloads unless both children exist and have equal ids. A null result or a null
                // current child always reloads, so picking all children after a specific one sets
                // selectedChild to null and reloads.
                if (theNewChild==null||selectedChild==null||!theNewChild.id.equals(selectedChild.id)){
                    // The label is not updated here; Android calls onActivityResult before
                    // onResume, where refreshSelectedChild updates it when the user is logged in.
                    selectedChild=theNewChild;
                    _presenter.loadTimeTableOpenDate(selectedChild,current_month,null);
                    _presenter.loadTimeTable(selectedChild,selectedDate);
                }
            }
        }
    }

    private void refreshSelectedChild(){
        if (selectedChild==null){
            currentChild.setText(R.string.text_all_children);
        }else {
            currentChild.setText(selectedChild.name);
        }
    }

}
