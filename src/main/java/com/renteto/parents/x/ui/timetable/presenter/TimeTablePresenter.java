/*
 * Builds the class-timetable screen: a calendar whose open-course days are marked for one child,
 * and the lessons for a chosen day. loadTimeTableOpenDate fetches every open date and files it in
 * dateMaps by year and month. generateMonthMarkedDate then reads only that cache to mark the month
 * of a given date. lastSelectedDate is updated both by generateMonthMarkedDate and by
 * loadTimeTable. After an open-date reload with no explicit date, the calendar marks the month the
 * user last looked at.
 */
package com.renteto.parents.x.ui.timetable.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.TimeTableOpenDateParams;
import com.renteto.parents.api.params.TimeTableParams;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.api.response.TimeTableOpenDateResponse;
import com.renteto.parents.api.response.TimeTableResponse;
import com.renteto.parents.x.ui.timetable.view.TimeTableView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 时间表
 */
public class TimeTablePresenter extends BasePresenter<TimeTableView> {

    private static final String TAG = "TimeTablePresenter";
    /**
     * Starts at the moment the presenter is created. It is used when an open-date reload gives no
     * date to show.
     */
    private Date lastSelectedDate = new Date();
    /**
     * Cache of open dates: year string to month string to the full "yyyy-MM-dd" strings for that
     * month. It is filled only by sorted and emptied at the start of each open-date load.
     */
    private Map<String, Map<String, List<String>>> dateMaps = new HashMap<>();
    //带日的
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    //不带日的
    private final SimpleDateFormat formatNET = new SimpleDateFormat("yyyy-MM");

    /**
     * Clears the old marks and the cache before asking for the new ones, so marks from another
     * child or month never mix with the new result. The single page of size 10000 aims to fetch
     * every open date in one request. A null child sends a null student id.
     */
    public void loadTimeTableOpenDate(StudentsResponse.Student child, String current_month, final Date showDate) {
        getView().clearMarkedTimeTable();
        dateMaps.clear();
        TimeTableOpenDateParams params = new TimeTableOpenDateParams.Builder()
                .parentId(RenteToParent.getParentId())
                .studentId(child == null ? null : child.id)
                .currentMonth(current_month)
                .pageInfo(1, 10000)
                .builderWithDefaultMerchantId();
        addSubscription(RequestClient.loadTimeTableOpenDate(params).subscribe(new SimpleResponseObserver<TimeTableOpenDateResponse>() {
            @Override
            public void onResponse(TimeTableOpenDateResponse response) {
                // The cache must be filled before marking, because generateMonthMarkedDate does
                // nothing while dateMaps is empty.
                sorted(response.result.data);
                if (showDate==null) {
                    generateMonthMarkedDate(lastSelectedDate);
                } else {
                    generateMonthMarkedDate(showDate);
                }
            }

            @Override
            public void onResponseFail(String msg) {
            }

            @Override
            public void onResponseStatusFail(String msgCode, String msg) {
            }
        }));
    }

    /**
     * Groups each date string by its first two dash-separated parts. An entry that does not split
     * into exactly three parts is skipped. A repeated entry is added again, so the month list can
     * hold duplicates. It returns whether the input list had any entries, but the caller ignores
     * this value.
     */
    private boolean sorted(List<String> openDates) {
        boolean hasDates = false;
        if (openDates != null && openDates.size() != 0) {
            hasDates = true;
            for (String openDate : openDates) {
                String[] splits = openDate.split("-");
                if (splits != null && splits.length == 3) {
                    String year = splits[0];
                    String month = splits[1];
                    if (dateMaps.containsKey(year)) {
                        if (!dateMaps.get(year).containsKey(month)) {
                            dateMaps.get(year).put(month, new ArrayList<String>());
                        }
                    } else {
                        dateMaps.put(year, new HashMap<String, List<String>>());
                        dateMaps.get(year).put(month, new ArrayList<String>());
                    }
                    dateMaps.get(year).get(month).add(openDate);
                }
            }
        }
        return hasDates;
    }

    /**
     * 标记所给日期所在月份的开课日期
     */
    public void generateMonthMarkedDate(Date date) {
        // With an empty cache the call returns without touching the view or lastSelectedDate. A
        // month view can therefore only be marked after an open-date load has returned dates.
        if (date != null && dateMaps != null && !dateMaps.isEmpty()) {
            lastSelectedDate = date;
            // The same "yyyy-MM-dd" pattern is used to build the lookup keys, so they match the
            // year and month parts that sorted took from the server strings.
            String dateStr = format.format(date);
            String[] splits = dateStr.split("-");
             String year = splits[0];
             String month = splits[1];
            ArrayList<Calendar> markedDate = new ArrayList<>();
            try {
                // If the year is not cached, get(year) is null and the resulting exception is
                // swallowed by the outer catch. The view then still gets an empty mark list below.
                List<String> openDates = dateMaps.get(year).get(month);
                if (openDates != null && openDates.size() != 0) {
                    for (String openDate : openDates) {
                        // A new Calendar is needed for each date, because the list keeps
                        // references to them.
                        Calendar calendar = (Calendar) Calendar.getInstance().clone();
                        try {
                            // Entries that do not parse with the day pattern are skipped silently.
                            calendar.setTime(format.parse(openDate));
                            markedDate.add(calendar);
                        } catch (ParseException ignore) {
                        }
                    }
                }else{
                    getView().displayCalendarTimeTableMarks(date, markedDate);
                }
            } catch (Exception ignore) {
            }
            if (isViewAttaching()) {
                // Marks go to the view only while it is attached, because this can run from a
                // network callback after the screen has gone.
                getView().displayCalendarTimeTableMarks(date, markedDate);
            }
        }
    }

    /**
     * 加载课程表
     *
     * @param child 孩子
     * @param date  日期
     */
    public void loadTimeTable(StudentsResponse.Student child, Date date) {
        lastSelectedDate = date;
        TimeTableParams params = new TimeTableParams.Builder()
                .parentId(RenteToParent.getParentId())
                .openDate(dateStr(date))
                .currentMonth(dateNetStr(date))
                .studentId(child == null ? null : child.id)
                .builderWithDefaultMerchantId();
        addSubscription(RequestClient.loadTimeTable(params).subscribe(new SimpleResponseObserver<TimeTableResponse>() {
            @Override
            public void onResponse(TimeTableResponse response) {
                // A null result or an empty data list shows the empty-timetable tip instead of an
                // empty list.
                if (response.result == null
                        || response.result.data.size() == 0) {
                    getView().displayEmptyTimeTableTip();
                } else {
                    getView().displayChildTimeTable(response.result.data);
                }
            }

            @Override
            public void onResponseFail(String msg) {
            }

            @Override
            public void onResponseStatusFail(String msgCode, String msg) {
            }
        }));
    }

    /**
     * Returns null instead of throwing when formatting fails. The request is then sent without an
     * open date.
     */
    private String dateStr(Date date) {
        String dateStr = null;
        try {
            dateStr = format.format(date);
        } catch (Exception ignore) {
        }
        return dateStr;
    }

    /**
     * Month-only counterpart of dateStr. It also returns null when formatting throws.
     */
    private String dateNetStr(Date date) {
        String dateStr = null;
        try {
            dateStr = formatNET.format(date);
        } catch (Exception ignore) {
        }
        return dateStr;
    }

}
