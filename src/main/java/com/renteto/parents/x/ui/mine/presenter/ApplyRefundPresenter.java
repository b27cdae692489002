/*
 * Loads refund details for one or more orders and submits a refund request, reporting each outcome
 * to the view. Both requests show a processing dialog first and close it in
 * onBeforeResponseOperation.
 */
package com.renteto.parents.x.ui.mine.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.AddRefundParams;
import com.renteto.parents.api.params.OrderRefundDetailsParams;
import com.renteto.parents.api.response.AddOrderRefundResponse;
import com.renteto.parents.api.response.OrderRefundDetailsResponse;
import com.renteto.parents.x.ui.mine.view.ApplyRefundView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

import java.util.List;

public class ApplyRefundPresenter extends BasePresenter<ApplyRefundView> {
    /**
     * Takes the parent id from the caller and sends both the single orderId and orderIdList to the
     * server as given.
     */
    public void getOrderRefundDetails(String parentId, String orderId, String type, List<String> orderIdList) {
        getView().processingDialog();
        OrderRefundDetailsParams params = new OrderRefundDetailsParams.Builder()
                .parentId(parentId)
                .orderId(orderId)
                .type(type)
                .orderIdList(orderIdList)
                .build();
        addSubscription(RequestClient.getOrderRefundDetails(params).subscribe(new SimpleResponseObserver<OrderRefundDetailsResponse>() {

            @Override
            public void onResponseFail(String message) {
                // Runs the base failure handling first, then replaces the form with the error
                // page.
                super.onResponseFail(message);
                getView().displayErrorPage();
            }

            @Override
            public void onBeforeResponseOperation() {
                super.onBeforeResponseOperation();
                getView().dismissProcessingDialog();
            }

            @Override
            public void onResponse(OrderRefundDetailsResponse v) {
                // Only the result part of the response reaches the view.
                getView().refreshApplyRefundDetails(v.result);
            }

            @Override
            public void onResponseStatusFail(String msgCode, String message) {
                // A failed status shows the same error page but skips the base handling.
                getView().displayErrorPage();
            }
        }));
    }

    /**
     * Submits a refund for the current parent. Unlike getOrderRefundDetails, parentId comes from
     * RenteToParent rather than an argument, and money is sent as the given string.
     */
    public void addOrderRefund(String order_id, String type, String specify, String money, List<String> quit_reason, List<String> orderIdList) {
        getView().processingDialog();
        AddRefundParams params = new AddRefundParams.Builder()
                .parentId(RenteToParent.getParentId())
                .orderId(order_id)
                .type(type)
                .specify(specify)
                .money(money)
                .quitReason(quit_reason)
                .orderIdList(orderIdList)
                .build();
        addSubscription(RequestClient.addOrderRefund(params).subscribe(new SimpleResponseObserver<AddOrderRefundResponse>() {
            @Override
            public void onResponseFail(String message) {
                // A failed submit gets only the base handling, with no error page. Status failures
                // use the inherited callback.
                super.onResponseFail(message);
            }

            @Override
            public void onBeforeResponseOperation() {
                super.onBeforeResponseOperation();
                getView().dismissProcessingDialog();
            }

            @Override
            public void onResponse(AddOrderRefundResponse v) {
                // Passes only the result of the submission to the view.
                getView().provideApplyRefundStatus(v.result);
            }
        }));
    }
}
