/*
 * Presenter for the order details screen. It loads one order's details and can delete or cancel
 * that order, opening a processing dialog for each request and reporting the outcome to the view.
 * For cancellation, status code "API_COMMON_002" takes the same success path as a normal cancel,
 * so the view gets the success toast and notification.
 */
package com.renteto.parents.x.ui.timetable.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.CancelOrderParams;
import com.renteto.parents.api.params.DeleteOrderParams;
import com.renteto.parents.api.params.MyOrderDetailsParams;
import com.renteto.parents.api.response.CancelOrderResponse;
import com.renteto.parents.api.response.DeleteOrderResponse;
import com.renteto.parents.api.response.MyOrderDetailsResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.timetable.view.OrderDetailsView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class OrderDetailsPresenter extends BasePresenter<OrderDetailsView> {

    /**
     * 获取我的订单详情
     * @param orderID
     * @param parentID
     */
    public void getMyOrderDetails(String orderID,String parentID){
        getView().processingDialog();
        // The order id is sent as parent_order_id, so callers pass the parent order's id here.
        MyOrderDetailsParams params=new MyOrderDetailsParams.Builder()
                .parent_order_id(orderID)
                .parentId(parentID)
                .build();
        addSubscription(RequestClient.getMyOrderDetails(params)
                .subscribe(new SimpleResponseObserver<MyOrderDetailsResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onResponse(MyOrderDetailsResponse response) {
                        getView().refreshOrderDetails(response);
                    }

                    @Override
                    public void onResponseFail(String msg) {
                        // A failed request replaces the content with the error page. A status
                        // failure closes the dialog and also shows the error page.
                        super.onResponseFail(msg);
                        getView().displayErrorPage();
                    }

                    @Override
                    public void onResponseStatusFail(String msgCode, String msg) {
                        getView().dismissProcessingDialog();
                        super.onResponseStatusFail(msgCode, msg);
                        getView().displayErrorPage();
                    }
                }));
    }


    public void deleteOrder(String orderId){
        // The dialog shows the deleting message. This observer defines no dismissal of its own, so
        // closing the dialog is left to the base observer and the view.
        getView().processingDialog(R.string.toast_order_deleting);
        DeleteOrderParams params=new DeleteOrderParams.Builder()
                .parentId(RenteToParent.getParentId())
                .orderId(orderId)
                .build();
        // Only success is overridden; transport and status failures go to the base observer's
        // handling.
        addSubscription(RequestClient.deleteOrder(params).subscribe(new SimpleResponseObserver<DeleteOrderResponse>() {

            @Override
            public void onResponse(DeleteOrderResponse response) {
                // The success toast comes first, then the view is told the order is gone so it can
                // update.
                getView().toastMsg(R.string.toast_order_delete_success);
                getView().notifyOrderDeleteSuccess();
            }
        }));
    }

    public void cancelOrder(String orderId){
        // The dialog shows the canceling message. Only success and status failures are overridden
        // below.
        getView().processingDialog(R.string.toast_order_canceling);
        CancelOrderParams params=new CancelOrderParams.Builder().parentId(RenteToParent.getParentId())
                .orderId(orderId)
                .build();
        addSubscription(RequestClient.cancelOrder(params).subscribe(new SimpleResponseObserver<CancelOrderResponse>() {

            @Override
            public void onResponse(CancelOrderResponse response) {
                getView().toastMsg(R.string.toast_order_cancel_success);
                getView().notifyOrderCancelSuccess();
            }

            @Override
            public void onResponseStatusFail(String msgCode, String msg) {
                //订单已经取消同样作为取消成功的回调处理
                if("API_COMMON_002".equals(msgCode)){
                    getView().toastMsg(R.string.toast_order_cancel_success);
                    getView().notifyOrderCancelSuccess();
                }else{
                    // Any other status code gets the base observer's failure handling, and no
                    // success is reported.
                    super.onResponseStatusFail(msgCode, msg);
                }
            }
        }));
    }
}
