/*
 * Fetches the order details for one full-time course and shows them on the detail view, with a
 * processing dialog around the request.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.FullTimeSubParams;
import com.renteto.parents.api.response.FullTimeSubResponse;
import com.renteto.parents.x.ui.homepage.view.FullTimeDetailView;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class FullTimeDetailPresenter extends BasePresenter<FullTimeDetailView> {
    public void getSumitOrder(String courseId) {
        getView().processingDialog();
        FullTimeSubParams params = new FullTimeSubParams.Builder().courseId(courseId).build();
        addSubscription(RequestClient.getFullTimeOrder(params).subscribe(new SimpleResponseObserver<FullTimeSubResponse>() {

            @Override
            public void onBeforeResponseOperation() {
                super.onBeforeResponseOperation();
                getView().dismissProcessingDialog();
            }

            @Override
            public void onResponse(FullTimeSubResponse response) {
                getView().showFullTimeOrder(response.result);
            }

            // The empty String variant keeps its base handling from running; status failures are
            // reported by the response variant below, which toasts code_user_msg.
            @Override
            public void onResponseStatusFail(String msgCode, String msg) {

            }

            @Override
            public void onResponseStatusFail(String msgCode, FullTimeSubResponse fullTimeSubResponse) {
                getView().toastMsg(fullTimeSubResponse.code_user_msg);
            }
        }));

    }
}
