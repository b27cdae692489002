/*
 * Drives the course-picking screen as a two-step chain. loadInvoiceFilterFactors stores the child
 * id and fetches the filter lists. On success it hands the lists and their first entries to the
 * view, then calls loadCourses, which reads every request field back from FactorBuffer. refresh
 * and the three loadCoursesBy methods only change buffer fields and re-run loadCourses. Filter
 * state lives in static fields, so it is shared by every instance and outlives the presenter until
 * FactorBuffer.clear resets it.
 */
package com.renteto.parents.x.invoice.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.InvoiceCourseFilterParams;
import com.renteto.parents.api.params.InvoiceCoursesParams;
import com.renteto.parents.api.response.InvoiceCourseFilterResponse;
import com.renteto.parents.api.response.InvoiceCoursesResponse;
import com.renteto.parents.x.invoice.utils.InternalUtils;
import com.renteto.parents.x.invoice.view.InvoiceCoursesView;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

import java.util.List;

/**
 * 选择开票课程:先取孩子的筛选条件(校区、年份、季度),默认各取第一项,再按当前条件取已支付未开票的课程。
 * 当前条件放在 FactorBuffer 中,切换一项只重查课程。
 */
public class InvoiceCoursesPresenter extends BasePresenter<InvoiceCoursesView> {

    /**
     * 当前孩子与筛选条件
     */
    public static class FactorBuffer {
        /**
         * These are static fields, so a new screen sees the previous values until clear runs.
         */
        static String studentId;
        static String campusId;
        static String yearId;
        static String seasonId;

        public static void clear() {
            studentId = null;
            campusId = null;
            yearId = null;
            seasonId = null;
        }
    }

    public void loadInvoiceFilterFactors(String studentId) {
        // Stored before the request, so refresh can retry with the same child even if this load
        // fails.
        FactorBuffer.studentId = studentId;
        // A progress dialog is shown for the filter load; loadCourses shows its own.
        getView().processingDialog();
        InvoiceCourseFilterParams params = new InvoiceCourseFilterParams.Builder()
                .parentId(InternalUtils.parenIdBridge())
                .studentId(studentId)
                .build();
        addSubscription(RequestClient.loadInvoiceCoursesFilterFactor(params)
                .subscribe(new SimpleResponseObserver<InvoiceCourseFilterResponse>() {
                    @Override
                    public void onResponse(InvoiceCourseFilterResponse response) {
                        InvoiceCourseFilterResponse.Result result = response.result;
                        // All three lists must be non-empty. If any is null or empty, the page
                        // shows empty, no course query runs and campusId is left as it was.
                        if (result == null || isEmpty(result.campus_factors)
                                || isEmpty(result.year_factors) || isEmpty(result.season_factors)) {
                            getView().displayEmptyPage();
                            return;
                        }
                        // Each default is the first entry of its list, written to the buffer
                        // before loadCourses reads it.
                        InvoiceCourseFilterResponse.Result.CampusFactor campus = result.campus_factors.get(0);
                        InvoiceCourseFilterResponse.Result.YearFactor year = result.year_factors.get(0);
                        InvoiceCourseFilterResponse.Result.SeasonFactor season = result.season_factors.get(0);
                        FactorBuffer.campusId = campus.id;
                        FactorBuffer.yearId = year.id;
                        FactorBuffer.seasonId = season.id;
                        getView().fillFilterFactor(result.campus_factors, campus, result.year_factors, year, result.season_factors, season);
                        // Called only here in this chain, so courses load only after the filters
                        // succeed.
                        loadCourses();
                    }

                    @Override
                    public void onResponseFail(String message) {
                        super.onResponseFail(message);
                        // campusId is left unchanged, so if it was never set, refresh retries the
                        // filter request instead of the course query.
                        getView().displayErrorPage();
                    }

                    @Override
                    public void onResponseStatusFail(String code, String message) {
                        super.onResponseStatusFail(code, message);
                        getView().displayErrorPage();
                    }
                }));
    }

    /**
     * 按当前条件重查课程;条件还没取到时重取条件
     */
    public void refresh() {
        // Only campusId is checked: a non-null value means filters loaded at least once since the
        // last clear.
        if (FactorBuffer.campusId == null) {
            loadInvoiceFilterFactors(FactorBuffer.studentId);
        } else {
            loadCourses();
        }
    }

    public void loadCoursesByCampusFactor(String campusId) {
        // Re-selecting the current value does nothing, so no duplicate request is sent.
        if (!same(FactorBuffer.campusId, campusId)) {
            FactorBuffer.campusId = campusId;
            loadCourses();
        }
    }

    public void loadCoursesByYearFactor(String yearId) {
        if (!same(FactorBuffer.yearId, yearId)) {
            FactorBuffer.yearId = yearId;
            loadCourses();
        }
    }

    public void loadCoursesBySeasonFactor(String seasonId) {
        if (!same(FactorBuffer.seasonId, seasonId)) {
            FactorBuffer.seasonId = seasonId;
            loadCourses();
        }
    }

    private void loadCourses() {
        getView().processingDialog();
        // All four ids are read from the buffer at this moment, so the most recent setter calls
        // decide the query.
        InvoiceCoursesParams params = new InvoiceCoursesParams.Builder()
                .parentId(InternalUtils.parenIdBridge())
                .studentId(FactorBuffer.studentId)
                .campusId(FactorBuffer.campusId)
                .yearId(FactorBuffer.yearId)
                .seasonId(FactorBuffer.seasonId)
                .build();
        addSubscription(RequestClient.loadInvoiceCourses(params)
                .subscribe(new SimpleResponseObserver<InvoiceCoursesResponse>() {
                    @Override
                    public void onResponse(InvoiceCoursesResponse response) {
                        if (response.result == null || isEmpty(response.result.data)) {
                            // The empty page carries the response's user message, so the server's
                            // own explanation is shown.
                            getView().displayEmptyPage(response.getCode_user_msg());
                        } else {
                            getView().fillCourses(response.result.data);
                        }
                    }

                    @Override
                    public void onResponseFail(String message) {
                        super.onResponseFail(message);
                        getView().displayErrorPage(message);
                    }

                    @Override
                    public void onResponseStatusFail(String code, String message) {
                        super.onResponseStatusFail(code, message);
                        getView().displayErrorPage(message);
                    }

                    @Override
                    public void onNextFinally() {
                        // Stops the refresh indicator once a response is handled. The attach check
                        // avoids touching a view that went away while the request was running.
                        if (isViewAttaching()) getView().refreshCompleted();
                    }
                }));
    }

    private static boolean same(String a, String b) {
        // Null-safe equality in which two nulls match. For example, same(null, "3") is false, so
        // choosing "3" from an unset filter triggers a load.
        return a == null ? b == null : a.equals(b);
    }

    private static boolean isEmpty(List<?> list) {
        // Null and empty lists are treated alike.
        return list == null || list.isEmpty();
    }
}
