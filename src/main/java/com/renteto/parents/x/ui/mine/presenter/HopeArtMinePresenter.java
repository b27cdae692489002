/*
 * Supplies data to the parent's "mine" screen: the parent's profile, the current student's leave
 * count and leavable courses, and membership info. Each loader sends one request through
 * RequestClient and hands the result to HopeArtMineView. Most loaders override the failure
 * callbacks with empty bodies, so a failed call leaves the view as it was. Student-specific
 * requests read the student id from SpsActions at the moment of the call. registerObservers
 * subscribes to RxBus so that a student switch refreshes the view and an order status change
 * reloads the membership info.
 */
package com.renteto.parents.x.ui.mine.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.LeaveCountParams;
import com.renteto.parents.api.params.MembersInfoParams;
import com.renteto.parents.api.params.ParentDetailParams;
import com.renteto.parents.api.params.SelectLeaveClassParams;
import com.renteto.parents.api.response.LeaveCountResponse;
import com.renteto.parents.api.response.LeaveCourseResponse;
import com.renteto.parents.api.response.MembersInfoResponse;
import com.renteto.parents.api.response.ParentDetailResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.event.rx.ChangeStudentEvent;
import com.renteto.parents.x.event.rx.OrderStatusChangedEvent;
import com.renteto.parents.x.ui.mine.view.HopeArtMineView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;

import rx.functions.Action1;

public class HopeArtMinePresenter extends BasePresenter<HopeArtMineView> {


    @Override
    protected void registerObservers() {
        // super is called first so the base presenter's own observers are still registered. Both
        // event subscriptions go through addSubscription, like the requests.
        super.registerObservers();
        addSubscription(RxBus.toObservable(ChangeStudentEvent.class)
                .subscribe(new Action1<ChangeStudentEvent>() {
                    @Override
                    public void call(ChangeStudentEvent finishEvent) {
                        // Events can arrive while no view is attached, and this check skips them
                        // in that case. refreshStudent is called before changeChildRefresh.
                        if (isViewAttaching()) {
                            getView().refreshStudent();
                            getView().changeChildRefresh();
                        }
                    }
                }));

        addSubscription(RxBus.toObservable(OrderStatusChangedEvent.class)
                .subscribe(new Action1<OrderStatusChangedEvent>() {
                    @Override
                    public void call(OrderStatusChangedEvent event) {
                        // An order status change reloads only the membership info. Profile and
                        // leave data are not requested again here.
                        if (isViewAttaching()) {
                            loadMembersInfo();
                        }
                    }
                }));

    }

    /**
     * 获取家长信息
     */
    public void loadDetail() {
        // The phone and parent id are read from RenteToParent when the call is made.
        ParentDetailParams params = new ParentDetailParams.Builder()
                .phone(RenteToParent.phone())
                .parentId(RenteToParent.getParentId())
                .build();
        addSubscription(RequestClient.getParentDetail(params)
                .subscribe(new SimpleResponseObserver<ParentDetailResponse>() {
                    @Override
                    public void onResponse(ParentDetailResponse response) {
                        // RenteToParent is updated first, and fillParentInfo is then called with
                        // no arguments. Any parent data it reads from RenteToParent is therefore
                        // already the new data.
                        RenteToParent.set(response.result);
                        getView().fillParentInfo();
                    }

                    // Both failure overrides have empty bodies and do not call super. A failed
                    // profile request keeps what the screen already shows and reports nothing from
                    // here.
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
        // SpsActions.getStudent() must return a student. Its id is read per call, so a call made
        // after a student switch uses the new student.
        String studentId = SpsActions.getStudent().student_id;
        LeaveCountParams params = new LeaveCountParams.Builder()
                .studentId(studentId)
                .build();
        addSubscription(RequestClient.getLeaveCount(params)
                .subscribe(new SimpleResponseObserver<LeaveCountResponse>() {
                    @Override
                    public void onResponse(LeaveCountResponse response) {
                        // Only the count field of the result is passed to the view.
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
        // The dialog is opened before the request is sent and closed in the observer's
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
                        // Only result.data, the course list, is handed to the view.
                        getView().fillLeaveCourse(response.result.data);
                    }
                }));
    }

    public void loadMembersInfo() {
        // Membership is requested for the signed-in parent together with the student currently
        // held by SpsActions.
        MembersInfoParams params = new MembersInfoParams.Builder()
                .parentId(RenteToParent.getParentId())
                .studentId(SpsActions.getStudent().student_id)
                .build();
        addSubscription(RequestClient.getMembersInfo(params)
                .subscribe(new SimpleResponseObserver<MembersInfoResponse>() {

                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                    }

                    @Override
                    public void onResponse(MembersInfoResponse response) {
                        getView().providerMembersInfo(response.result);
                    }

                    // Both failure overrides are empty. A failed membership request leaves the
                    // last shown info in place and reports nothing.
                    @Override
                    public void onResponseStatusFail(String status, String message) {
                    }

                    @Override
                    public void onResponseFail(String message) {
                    }
                }));
    }
}
