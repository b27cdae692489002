/*
 * Handles a leave screen with two separate one-shot requests for the current student. One fetches
 * an art course's details for display, and the other submits a leave request and passes the
 * server's reply back to the view. Each call shows a progress dialog and closes it once the
 * response stage starts, after the base observer's own pre-response step.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.AddLeaveParams;
import com.renteto.parents.api.params.ArtCourseDetailsParams;
import com.renteto.parents.api.response.AddLeaveResponse;
import com.renteto.parents.api.response.ArtDetailsResponse;
import com.renteto.parents.x.ui.homepage.view.AskLeaveView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;

public class AskLeavePresenter extends BasePresenter<AskLeaveView> {

    // 加载艺术课程详情
    public void loadCourseDetails(String goodsId) {
        getView().processingDialog();
        String studentId = SpsActions.getStudent().student_id;
        ArtCourseDetailsParams params = new ArtCourseDetailsParams.Builder().studentId(studentId)
                .goodsId(goodsId).build();
        addSubscription(RequestClient.loadArtDetails(params).subscribe(new SimpleResponseObserver<ArtDetailsResponse>() {
            @Override
            public void onBeforeResponseOperation() {
                // The base pre-response step runs before the dialog is closed.
                super.onBeforeResponseOperation();
                getView().dismissProcessingDialog();
            }

            @Override
            public void onResponse(ArtDetailsResponse response) {
                // The whole result object goes to the view unchanged. No failure callback is
                // overridden here.
                getView().refreshArtDetails(response.result);
            }
        }));
    }

    /**
     * All dates, lesson ids and the reason go into the request as given. The parent id is sent as
     * the creator, and the business type is fixed at "3".
     */
    public void addLeave(String goodsId, String reason, String start_date, String end_date, String lesson_ids) {
        getView().processingDialog();
        String studentId = SpsActions.getStudent().student_id;
        AddLeaveParams params = new AddLeaveParams.Builder().studentId(studentId).goodsId(goodsId).reason(reason)
                .startDate(start_date).endDate(end_date).lessonIds(lesson_ids).created(RenteToParent.getParentId())
                .businessType("3").build();
        addSubscription(RequestClient.addLeave(params).subscribe(new SimpleResponseObserver<AddLeaveResponse>() {
            @Override
            public void onBeforeResponseOperation() {
                super.onBeforeResponseOperation();
                getView().dismissProcessingDialog();
            }

            @Override
            public void onResponse(AddLeaveResponse response) {
                // The full response, not just its result, goes to the view, which decides what
                // counts as success.
                getView().providerAddLeaveStatus(response);
            }
        }));
    }
}
