/*
 * Supplies data to the parent's service screen: subject course attributes, course categories, the
 * current student's leave count and leavable courses, and the list of purchased course orders
 * filtered by a SearchBody. Each loader builds params, sends one request through RequestClient,
 * registers it with addSubscription and passes the result to HopeArtServiceView. The attribute,
 * category and leave-count loaders override both failure callbacks with empty bodies. The
 * leave-course and order-list loaders show a processing dialog and close it in
 * onBeforeResponseOperation. A ChangeStudentEvent on RxBus calls changeChildRefresh while a view
 * is attached.
 */
package com.renteto.parents.x.ui.mine.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.CourseOrderListParams;
import com.renteto.parents.api.params.LeaveCountParams;
import com.renteto.parents.api.params.MerchantCategoryParams;
import com.renteto.parents.api.params.MerchantCourseAttributeParams;
import com.renteto.parents.api.params.SelectLeaveClassParams;
import com.renteto.parents.api.response.CourseOrderListResponse;
import com.renteto.parents.api.response.LeaveCountResponse;
import com.renteto.parents.api.response.LeaveCourseResponse;
import com.renteto.parents.api.response.MerchantCategoryResponse;
import com.renteto.parents.api.response.MerchantCourseAttributeResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.event.rx.ChangeStudentEvent;
import com.renteto.parents.x.ui.mine.view.HopeArtServiceView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;

import rx.functions.Action1;

public class HopeArtServicePresenter extends BasePresenter<HopeArtServiceView> {
    @Override
    protected void registerObservers() {
        // super is called first so the base presenter's observers stay registered. The
        // subscription is kept through addSubscription like the requests.
        super.registerObservers();
        addSubscription(RxBus.toObservable(ChangeStudentEvent.class)
                .subscribe(new Action1<ChangeStudentEvent>() {
                    @Override
                    public void call(ChangeStudentEvent finishEvent) {
                        // Events that arrive while no view is attached are skipped. Only
                        // changeChildRefresh is called, and no request is sent from here.
                        if (isViewAttaching()) {
                            getView().changeChildRefresh();
                        }
                    }
                }));

    }
    /**
     * 获取学科课程列表
     */
    public void getMerchantCourseAttribute() {
        String student_id = SpsActions.getStudent().student_id;
        // No fields are set on this builder, so the request carries nothing from the current
        // student or parent.
        MerchantCourseAttributeParams params = new MerchantCourseAttributeParams.Builder()
                .build();
        addSubscription(RequestClient.getMerchantCourseAttribute(params)
                .subscribe(new SimpleResponseObserver<MerchantCourseAttributeResponse>() {
                    @Override
                    public void onResponse(MerchantCourseAttributeResponse response) {
                        // The whole result object is handed to the view as returned.
                        getView().providerMerchantCourseAttribute(response.result);
                    }

                    // Both failure overrides are empty and do not call super, so a failed request
                    // leaves the view untouched and shows no message.
                    @Override
                    public void onResponseFail(String message) {
                    }

                    @Override
                    public void onResponseStatusFail(String status, String message) {
                    }
                }));
    }
    /**
     * 获取课程分类列表
     */
    public void getMerchantCategory() {
        String student_id = SpsActions.getStudent().student_id;
        // As with the attribute request, no fields are set on the builder.
        MerchantCategoryParams params = new MerchantCategoryParams.Builder()
                .build();
        addSubscription(RequestClient.getMerchantCategory(params)
                .subscribe(new SimpleResponseObserver<MerchantCategoryResponse>() {
                    @Override
                    public void onResponse(MerchantCategoryResponse response) {
                        // The whole result object goes to the view, and failures below are ignored
                        // the same way.
                        getView().providerMerchantCategory(response.result);
                    }

                    @Override
                    public void onResponseFail(String message) {
                    }

                    @Override
                    public void onResponseStatusFail(String status, String message) {
                    }
                }));
    }
    /**
     * 获取请假次数
     */
    public void getLeaveCount() {
        // The student id is read from SpsActions per call, so a call after a student switch asks
        // for the new student. getStudent() must not return null.
        String studentId = SpsActions.getStudent().student_id;
        LeaveCountParams params = new LeaveCountParams.Builder()
                .studentId(studentId)
                .build();
        addSubscription(RequestClient.getLeaveCount(params)
                .subscribe(new SimpleResponseObserver<LeaveCountResponse>() {
                    @Override
                    public void onResponse(LeaveCountResponse response) {
                        // Only the count field of the result is passed on, and both failure
                        // overrides are empty.
                        getView().fillLeaveCount(response.result.count);
                    }

                    @Override
                    public void onResponseFail(String message) {
                    }

                    @Override
                    public void onResponseStatusFail(String status, String message) {
                    }

                }));
    }

    /**
     * 获取可请假课程
     */
    public void loadLeaveCourse() {
        // The dialog is opened before the request and closed in the observer's
        // onBeforeResponseOperation hook, not in onResponse.
        getView().processingDialog();
        String studentId = SpsActions.getStudent().student_id;
        SelectLeaveClassParams params = new SelectLeaveClassParams.Builder()
                .studentId(studentId)
                .build();
        // The failure callbacks are not overridden here, so SimpleResponseObserver's own failure
        // handling applies.
        addSubscription(RequestClient.getLeaveClass(params)
                .subscribe(new SimpleResponseObserver<LeaveCourseResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onResponse(LeaveCourseResponse response) {
                        // Only result.data, the leavable course list, is handed to the view.
                        getView().fillLeaveCourse(response.result.data);
                    }
                }));
    }

    /**
     * 获取已购课程
     */
    public void getCourseOrderList(SearchBody searchBody) {
        // The processing dialog is shown for every order-list request, including ones repeated
        // with new filters.
        getView().processingDialog();
        String studentId = SpsActions.getStudent().student_id;
        // Each SearchBody field is copied unchanged into the matching setter, and searchBody must
        // not be null. For example, a SearchBody with only status set passes null for sub_level,
        // top_level and attribute. The parent comes from RenteToParent and the student from
        // SpsActions.
        CourseOrderListParams params = new CourseOrderListParams.Builder()
                .parentId(RenteToParent.getParentId())
                .status(searchBody.status)
                .subLevel(searchBody.sub_level)
                .topLevel(searchBody.top_level)
                .attribute(searchBody.attribute)
                .studentId(studentId)
                .build();
        addSubscription(RequestClient.getCourseOrderList(params)
                .subscribe(new SimpleResponseObserver<CourseOrderListResponse>() {
                    // refreshCompleted and dismissProcessingDialog are both called from this hook.
                    // The view therefore hears that loading has ended here, not in onResponse.
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        getView().refreshCompleted();
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onResponse(CourseOrderListResponse response) {
                        // Only result.data, the order list, is passed to the view.
                        getView().providerCourseInfo(response.result.data);
                    }
                }));
    }

    /**
     * Mutable holder for the order-list filters. Its four public fields are read once per
     * getCourseOrderList call, so changing them later affects only later calls.
     */
    public static class SearchBody {

        public String status;

        public String sub_level;

        public String top_level;

        public String attribute;
    }

}
