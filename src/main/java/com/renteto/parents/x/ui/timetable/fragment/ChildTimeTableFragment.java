/*
 * Shows the courses for one selected day. A map from formatted date strings to course lists is
 * taken from the fragment arguments in onAttach. Each render looks up the list for the current
 * date key and shows either a RecyclerView of courses or an empty-day tip.
 * displaySelectedDateTimeTable(Date) can arrive before the lazily created view exists. The
 * isInited flag defers rendering until onViewCreatedLazily, and onDestroyViewLay resets the flag
 * so calls made after the view is gone only store the date.
 */
package com.renteto.parents.x.ui.timetable.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.response.TimeTableResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.timetable.DateBuffer;
import com.renteto.parents.x.ui.timetable.activity.CourseDetailsActivity;
import com.renteto.parents.x.ui.timetable.adapter.ChildTimeTableAdapter;
import com.renteto.parents.x.ui.timetable.adapter.TimeTableAdapter;
import com.renteto.parents.x.ui.timetable.presenter.ChildTimeTablePresenter;
import com.renteto.parents.x.ui.timetable.view.ChildTimeTableView;
import com.renteto.parents.x.ui.timetable.widget.ScrollableHelper;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpLazyFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ChildTimeTableFragment extends BaseMvpLazyFragment<ChildTimeTableView, ChildTimeTablePresenter> implements ChildTimeTableView, ScrollableHelper.ScrollableContainer {
    @Bind(R.id.noTimeTableTip)
    TextView noTimeTableTip;
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    /**
     * Null until a date is set; the first render then fills it from DateBuffer.
     */
    private   Date displayDate = null;
    /**
     * Keys are dates formatted with the pattern below, so they match getDisplayFormattedDate only
     * if they use that same yyyy-MM-dd layout.
     */
    private Map<String, ArrayList<TimeTableResponse.ResultBean.TimeTableCourse>> timeTables;
    private ChildTimeTableAdapter timeTableAdapter;
    /**
     * True only between view creation and view destruction; it guards every render that touches
     * the bound views.
     */
    private boolean isInited = false;
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Requires arguments holding a TimeTableAdapter.SerializableMap under "CHILD_TIME_TABLE";
        // a null map inside it is replaced by an empty one, so every later lookup just returns no
        // courses.
        timeTables = ((TimeTableAdapter.SerializableMap)getArguments().getSerializable("CHILD_TIME_TABLE")).getMap();
        if(timeTables == null){
            timeTables = new HashMap<>();
        }
        _presenter = new ChildTimeTablePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_childtimetable;
    }

    @Override
    protected ChildTimeTablePresenter createPresenter() {
        return new ChildTimeTablePresenter();
    }

    @Override
    protected void onViewCreatedLazily(Bundle savedInstanceState) {
        swipeTarget.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        displaySelectedDateTimeTable();
        isInited = true;
    }


    private void displaySelectedDateTimeTable() {
        // A missing key and an empty list both fall through to the empty-day tip.
        ArrayList<TimeTableResponse.ResultBean.TimeTableCourse> dateTimeTable = timeTables.get(getDisplayFormattedDate());
        if(dateTimeTable != null && dateTimeTable.size() != 0) {
            noTimeTableTip.setVisibility(View.GONE);
            swipeTarget.setVisibility(View.VISIBLE);
            // The adapter is built once and reused for later dates and recreated views, and only
            // its data is swapped through refresh.
            if (timeTableAdapter == null) {
                timeTableAdapter = new ChildTimeTableAdapter(dateTimeTable);
                timeTableAdapter.setOnItemClickListener(new ChildTimeTableAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position, long id) {
                        // Reads the item from the adapter at click time, so the position maps to
                        // the data after any refresh.
                        TimeTableResponse.ResultBean.TimeTableCourse timeTable = timeTableAdapter.getItem(position);
                        CourseDetailsActivity.startFrom(ChildTimeTableFragment.this, timeTable.goods_id);
                    }
                });
            } else {
                timeTableAdapter.refresh(dateTimeTable);
            }

            // The adapter outlives the view, so a RecyclerView bound after the view is recreated
            // has no adapter yet and needs it attached again.
            if (swipeTarget.getAdapter() == null) {
                swipeTarget.setAdapter(timeTableAdapter);
            }
        }else {
            swipeTarget.setVisibility(View.GONE);
            noTimeTableTip.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void displaySelectedDateTimeTable(Date date) {
        displayDate = date;
        if(isInited){
            displaySelectedDateTimeTable();
        }
    }
    private String getDisplayFormattedDate() {
        // The DateBuffer date is cached into displayDate, so later renders keep using it until a
        // new date is pushed in.
        if(displayDate == null) {
            displayDate = DateBuffer.get().getDate();
        }
        return format.format(displayDate);
    }

    @Override
    public View getScrollableView() {
        return swipeTarget;
    }

    @Override
    public void onDestroyViewLay() {
        super.onDestroyViewLay();
        isInited = false;
    }
}
