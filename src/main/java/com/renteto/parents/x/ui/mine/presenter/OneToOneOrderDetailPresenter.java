/*
 * Loads one order's details for the detail screen from one of three endpoints: one-to-one, rolling
 * or period orders. Each request shows the loading dialog and closes it before the answer is
 * handled. A usable result goes to the matching view method; otherwise the error page is shown,
 * after the base observer has handled any failure. getOrderDetails always routes to the one-to-one
 * request, whatever order type it is given.
 */
package com.renteto.parents.x.ui.mine.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.OtoOrderDetailsParams;
import com.renteto.parents.api.response.FullTimeOrderDetailsResponse;
import com.renteto.parents.api.response.OtoOrderDetailsResponse;
import com.renteto.parents.api.response.RollingDetailsResponse;
import com.renteto.parents.x.ui.mine.view.OneToOneOrderDetailView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class OneToOneOrderDetailPresenter extends BasePresenter<OneToOneOrderDetailView> {

    /**
     * Makes no request; the view is shown a null detail.
     */
    public void getOrderDetail(String orderId) {
        getView().showOrderDetail(null);
    }

    /**
     * orderType is not consulted; every call goes to getOtoOrderDetails.
     */
    public void getOrderDetails(String ordreId, int orderType) {
        getOtoOrderDetails(ordreId);
    }

    /**
     * A rolling order counts as usable whenever its result is non-null. Both failure callbacks
     * call super first, so the base handling runs before the error page.
     */
    public void getRollingOrderDetails(String orderID) {
       getView().processingDialog();
        OtoOrderDetailsParams params = new OtoOrderDetailsParams.Builder()
                .orderId(orderID)
                .parentId(RenteToParent.getParentId())
                .build();
        addSubscription(RequestClient.getRollingOrderDetail(params).subscribe(new SimpleResponseObserver<RollingDetailsResponse>() {
            @Override
            public void onBeforeResponseOperation() {
                super.onBeforeResponseOperation();
               getView().dismissProcessingDialog();
            }

            @Override
            public void onResponse(RollingDetailsResponse response) {
                if (response.result == null) {
                   getView().showErrorPage();
                } else {
                    getView().showRollingOrderDetail(response.result);
                }
            }

            @Override
            public void onResponseFail(String errorMessage) {
                super.onResponseFail(errorMessage);
                getView().showErrorPage();
            }

            @Override
            public void onResponseStatusFail(String statusCode, String errorMessage) {
                super.onResponseStatusFail(statusCode, errorMessage);
                getView().showErrorPage();
            }
        }));
    }


    /**
     * Follows the same flow as the rolling request but is stricter about content.
     */
    public void getOtoOrderDetails(String orderID) {
       getView().processingDialog();
        String parentId = RenteToParent.getParentId();
        OtoOrderDetailsParams params = new OtoOrderDetailsParams.Builder()
                .orderId(orderID)
                .parentId(parentId)
                .build();
        addSubscription(RequestClient.getOtoOrderDetail(params).subscribe(new SimpleResponseObserver<OtoOrderDetailsResponse>() {
            @Override
            public void onBeforeResponseOperation() {
                super.onBeforeResponseOperation();
               getView().dismissProcessingDialog();
            }

            @Override
            public void onResponse(OtoOrderDetailsResponse response) {
                // The answer is usable only with a non-null order whose commodity is non-empty;
                // otherwise the error page is shown, as for a failed request.
                if (response.result == null || response.result.order == null
                        || response.result.order.commodity.isEmpty()) {
                   getView().showErrorPage();
                } else {
                    getView().showOrderDetail(response.result);
                }
            }

            @Override
            public void onResponseFail(String errorMessage) {
                super.onResponseFail(errorMessage);
                // A failed transport and a failed status both end on the error page, after the
                // base observer's own handling.
                getView().showErrorPage();
            }

            @Override
            public void onResponseStatusFail(String statusCode, String errorMessage) {
                super.onResponseStatusFail(statusCode, errorMessage);
                getView().showErrorPage();
            }
        }));
    }


    //时段订单详情请求
    public void getFullTimeOrderDetails(String orderID){
       // Uses the same order-id and parent-id parameters as the other two detail requests; only
       // the endpoint and the result type differ.
       getView().processingDialog();
        OtoOrderDetailsParams params = new OtoOrderDetailsParams.Builder()
                .orderId(orderID)
                .parentId(RenteToParent.getParentId())
                .build();
        addSubscription(RequestClient.getFullTimeOrderDetail(params).subscribe(new SimpleResponseObserver<FullTimeOrderDetailsResponse>() {
            @Override
            public void onBeforeResponseOperation() {
                super.onBeforeResponseOperation();
               getView().dismissProcessingDialog();
            }

            @Override
            public void onResponse(FullTimeOrderDetailsResponse response) {
                // A null result shows the error page instead of an empty detail.
                if (response.result == null) {
                   getView().showErrorPage();
                } else {
                   getView().showFullTimeOrderDetail(response.result);
                }
            }

            @Override
            public void onResponseFail(String errorMessage) {
                super.onResponseFail(errorMessage);
                getView().showErrorPage();
            }

            @Override
            public void onResponseStatusFail(String statusCode, String errorMessage) {
                super.onResponseStatusFail(statusCode, errorMessage);
                getView().showErrorPage();
            }
        }));
    }

}
