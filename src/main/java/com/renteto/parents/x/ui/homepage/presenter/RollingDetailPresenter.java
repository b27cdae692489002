/*
 * Drives the rolling-course detail screen: loadDetails fetches a course's details and
 * getSumitOrder fetches the goods list for a purchase. Each method first opens the view's
 * processing dialog, then hands the request's subscription to addSubscription and pushes the
 * result into RollingDetailView. Every view call goes through getView(), so both methods expect a
 * view to be attached when they run.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.RollingDetailsParams;
import com.renteto.parents.api.params.RollingSubmitListParams;
import com.renteto.parents.api.response.RollingDetailResponse;
import com.renteto.parents.api.response.RollingSubmitResponse;
import com.renteto.parents.x.ui.homepage.view.RollingDetailView;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class RollingDetailPresenter extends BasePresenter<RollingDetailView> {
    public void loadDetails(String oneToOneId) {
        getView().processingDialog();
        // The id passed to loadDetails is sent as the request's courseId field.
        RollingDetailsParams params = new RollingDetailsParams.Builder()
                .courseId(oneToOneId)
                .build();
        addSubscription(RequestClient.getRollingDetails(params)
                .subscribe(new SimpleResponseObserver<RollingDetailResponse>() {
                    @Override
                    public void onResponse(RollingDetailResponse response) {
                        getView().showDetails(response.result);
                    }

                    // This overload gets the full response along with the failure code and
                    // forwards only the code to the view. The two-string overload below has an
                    // empty body, so a failure delivered that way makes no call on the view.
                    public void onResponseStatusFail(String msgCode, RollingDetailResponse response) {
                        super.onResponseStatusFail(msgCode, response);
                        getView().showCodeError(msgCode);
                    }

                    @Override
                    public void onResponseStatusFail(String msgCode, String msg) {
                    }
                })
        );
    }

    public void getSumitOrder(String courseId, String purchase_number) {
        getView().processingDialog();
        // The purchase count is sent as a string next to the course id.
        RollingSubmitListParams params = new RollingSubmitListParams.Builder()
                .courseId(courseId)
                .purchaseNumber(String.valueOf(purchase_number))
                .build();
        addSubscription(RequestClient.getRollingGoodsList(params)
                .subscribe(new SimpleResponseObserver<RollingSubmitResponse>() {
                    // The processing dialog opened in getSumitOrder is closed in this hook, which
                    // runs before the response handler.
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onResponse(RollingSubmitResponse response) {
                        getView().showRollingOrder(response.result);
                    }
                })
        );
    }
}
