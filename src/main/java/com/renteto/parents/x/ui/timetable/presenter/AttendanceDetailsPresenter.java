/*
 * Loads attendance status records for one student's goods and passes the response to the view, or
 * shows an error page when the request fails. The loading dialog opened at the start is closed in
 * the observer's onBeforeResponseOperation hook.
 */
package com.renteto.parents.x.ui.timetable.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.AttendanceDetailsParams;
import com.renteto.parents.api.response.AttendanceDetailsResponse;
import com.renteto.parents.x.ui.timetable.view.IAttendanceDetailsView;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class AttendanceDetailsPresenter extends BasePresenter<IAttendanceDetailsView> {

    public void getAttendanceDetails(String parentID, String goodsID, String studentID, String merchantId) {
        getView().processingDialog();
        AttendanceDetailsParams params = new AttendanceDetailsParams.Builder()
                .goodsId(goodsID)
                .parentId(parentID)
                .studentId(studentID)
                .buildWithMerchantId(merchantId);
        addSubscription(RequestClient.getAttendanceStatusList(params)
                .subscribe(new SimpleResponseObserver<AttendanceDetailsResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        // The dialog is closed in this shared hook rather than separately in each
                        // outcome handler below.
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onResponse(AttendanceDetailsResponse response) {
                        getView().refreshAttendanceDetails(response);
                    }

                    @Override
                    public void onResponseFail(String errorInfo) {
                        super.onResponseFail(errorInfo);
                        // Only onResponseFail switches to the error page. Other failure hooks keep
                        // the base observer's behaviour.
                        getView().displayErrorPage();
                    }
                }));
    }

}
