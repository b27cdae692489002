/*
 * Fetches the courses of one goods item that the stored student can choose for leave. It shows a
 * processing dialog while waiting, and then the course list, an empty page or an error page.
 */
package com.renteto.parents.x.ui.mine.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.SelectLeaveParams;
import com.renteto.parents.api.response.LeaveClassResponse;
import com.renteto.parents.x.ui.mine.view.SelectLeaveView;
import com.renteto.parents.x.utils.DataUtils;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;

//请假选择课程
public class SelectLeavePresenter extends BasePresenter<SelectLeaveView>{

    public void loadLeaveClass(String goodsId){
        getView().processingDialog();
        // The student id is read from SpsActions, so a student must already be stored.
        String studentId = SpsActions.getStudent().student_id;
        SelectLeaveParams param=new SelectLeaveParams.Builder()
                .goodsId(goodsId)
                .studentId(studentId)
                .build();

        addSubscription(RequestClient.getLeaveCourse(param).subscribe(new SimpleResponseObserver<LeaveClassResponse>() {
            @Override
            public void onBeforeResponseOperation() {
                super.onBeforeResponseOperation();
                getView().dismissProcessingDialog();
            }

            @Override
            public void onResponseFail(String message) {
                // Both transport and status failures end on the error page, not only one of them.
                getView().displayErrorPage();
            }

            @Override
            public void onResponse(LeaveClassResponse response) {
                // An empty data list shows the empty page rather than an empty course list.
                if(DataUtils.getSize(response.result.data)==0){
                    getView().displayEmptyPage();
                }else{
                    getView().fillLeaveCourse(response.result.data);
                }
            }

            @Override
            public void onResponseStatusFail(String msgCode, String msg) {
                super.onResponseStatusFail(msgCode, msg);
                getView().displayErrorPage();
            }
        }));
    }
}
