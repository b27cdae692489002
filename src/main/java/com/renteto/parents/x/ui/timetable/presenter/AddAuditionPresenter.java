/*
 * Fetches a goods record's lesson plans, keeps only those starting more than two hours from now,
 * groups them by open date, and books an audition for the lesson the user picks. loadGoodsDetail
 * must succeed before addAudition does anything, because addAudition reads the campus, address and
 * name from the stored goodsDetail and returns silently while it is null. Grouping fills two
 * collections that are passed to the view by reference. dateList holds one representative lesson
 * per date, and sortedLessons maps each date to all of its lessons. Every request is registered
 * through addSubscription on the base presenter.
 */
package com.renteto.parents.x.ui.timetable.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.AuditionParams;
import com.renteto.parents.api.params.GoodsDetailParams;
import com.renteto.parents.api.response.AuditionResponse;
import com.renteto.parents.api.response.GoodsDetailResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.timetable.view.AddAuditionView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AddAuditionPresenter extends BasePresenter<AddAuditionView> {

    /**
     * Stored from the last successful detail response. It is null until then, which makes
     * addAudition do nothing.
     */
    private GoodsDetailResponse.Result goodsDetail;

    public void loadGoodsDetail(String goodsId) {
        getView().processingDialog(R.string.toast_loading);
        GoodsDetailParams params = new GoodsDetailParams.Builder()
                .parentId(RenteToParent.getParentId())
                .goodsId(goodsId)
                .build();
        addSubscription(RequestClient.getGoodsDetail(params).subscribe(new SimpleResponseObserver<GoodsDetailResponse>() {
            @Override
            public void onResponse(GoodsDetailResponse response) {
                // Grouping runs before goodsDetail is stored and before the view is told, so the
                // collections handed to initTimeSelectorWindow are already filled.
                processLessonPlans(response.result.lessons);
                goodsDetail = response.result;
                // An empty dateList means no lesson starts after the cutoff. That includes a
                // response whose lessons were all too soon or could not be parsed.
                if (dateList.size() == 0) {
                    getView().renderNoLessonPlans();
                } else {
                    getView().initTimeSelectorWindow(dateList, sortedLessons);
                }
            }

            @Override
            public void onResponseFail(String errorInfo) {
                super.onResponseFail(errorInfo);
                getView().renderNoLessonPlans();
            }

            @Override
            public void onResponseOptionFail() {
                super.onResponseOptionFail();
                getView().renderNoLessonPlans();
            }

        }));
    }

    /**
     * Keyed by the open_date string. Each value lists that date's kept lessons in response order.
     */
    private Map<String, List<GoodsDetailResponse.Result.LessonPlan>> sortedLessons = new HashMap<>();
    /**
     * Holds the first kept lesson seen for each distinct open_date, so it follows the order in
     * which dates first appear in the response.
     */
    private List<GoodsDetailResponse.Result.LessonPlan> dateList = new ArrayList<>();

    /**
     * 只留下两个小时以后的lesson,然后按日期分组
     *
     * @param lessons 课程列表
     */
    private void processLessonPlans(List<GoodsDetailResponse.Result.LessonPlan> lessons) {
        Calendar calendar = Calendar.getInstance();
        // The cutoff is now plus 7200, in epoch seconds. For example, at 10:00 a lesson starting
        // at 12:00 is dropped because the test below is strict, while one at 12:01 is kept.
        long classLeftTime = calendar.getTime().getTime() / 1000 + 2 * 60 * 60;
        DateFormat sf = SimpleDateFormat.getDateInstance();
        ((SimpleDateFormat) sf).applyPattern("yyyy-MM-dd HH:mm");
        for (Iterator<GoodsDetailResponse.Result.LessonPlan> iterator = lessons.iterator(); iterator.hasNext(); ) {
            try {
                GoodsDetailResponse.Result.LessonPlan lesson = iterator.next();
                long startTime = 0;
                try {
                    // class_time is split on "-" and its first part is taken as the start, so
                    // "14:00-15:30" becomes "<open_date> 14:00" and is parsed with the yyyy-MM-dd
                    // HH:mm pattern. If parsing fails, startTime stays 0, which is below the
                    // cutoff, so the lesson is dropped.
                    startTime = sf.parse(lesson.open_date + " " + lesson.class_time.split("-")[0]).getTime() / 1000;
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (classLeftTime < startTime) {
                    if (!sortedLessons.containsKey(lesson.open_date)) {
                        sortedLessons.put(lesson.open_date, new ArrayList<>());
                        dateList.add(lesson);
                    }
                    sortedLessons.get(lesson.open_date).add(lesson);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void addAudition(String goodsId, final GoodsDetailResponse.Result.LessonPlan lessonPlan) {
        // Without a loaded detail or a picked lesson there is nothing to build the request from,
        // so no dialog is shown and no request is sent.
        if (goodsDetail == null || lessonPlan == null) {
            return;
        }
        getView().processingDialog(R.string.toast_add_audition_updating);
        AuditionParams params = new AuditionParams.Builder()
                .campusId(goodsDetail.campus_id)
                .goodsId(goodsId)
                .address(goodsDetail.address)
                .auditionDate(lessonPlan.open_date)
                .auditionTime(lessonPlan.class_time)
                .className(goodsDetail.name)
                .parentId(RenteToParent.getParentId())
                .phone(RenteToParent.phone())
                .weekday(lessonPlan.week)
                .build();
        addSubscription(RequestClient.addAudition(params).subscribe(new SimpleResponseObserver<AuditionResponse>() {
            @Override
            public void onResponse(AuditionResponse response) {
                // Only success is overridden here. Failures get no handling of their own in this
                // presenter.
                getView().displayAppointSuccessfulWindow();
            }
        }));
    }

}
