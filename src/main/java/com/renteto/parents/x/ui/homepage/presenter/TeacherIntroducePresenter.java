/*
 * Fetches one teacher's detail and hands the result to the view. isLoaded becomes true only in
 * onResponse, so calls after a successful load do nothing while calls after a failure retry. Calls
 * made while a request is still pending each send another request.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.TeacherDetailParams;
import com.renteto.parents.api.response.TeacherDetailResponse;
import com.renteto.parents.x.ui.homepage.view.TeacherIntroduceView;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class TeacherIntroducePresenter extends BasePresenter<TeacherIntroduceView> {
    private boolean isLoaded = false;

    public void loadTeacherDetail(String teacherId) {
        if (!isLoaded) {
            isLoaded = false;
            getView().processingDialog();
            TeacherDetailParams params = new TeacherDetailParams.Builder()
                    .teacherId(teacherId)
                    .build();
            addSubscription(RequestClient.getTeacherDetail(params).subscribe(new SimpleResponseObserver<TeacherDetailResponse>() {
                @Override
                public void onResponse(TeacherDetailResponse teacherDetailResponse) {
                    // Set only on success, so any failed load is retried by the next call.
                    isLoaded = true;
                    getView().fillTeacherDetail(teacherDetailResponse.result);
                }
            }));
        }
    }
}
