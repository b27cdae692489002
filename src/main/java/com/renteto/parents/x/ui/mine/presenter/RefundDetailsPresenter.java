/*
 * Fetches one refund request's details and can cancel that request, passing the results to the
 * RefundDetailsView. Both requests use the logged-in parent id from RenteToParent and a service
 * number. Each shows a processing dialog until the response hook hides it. An ApplyRefundEvent of
 * type 2 posted on RxBus closes the screen.
 */
package com.renteto.parents.x.ui.mine.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.EditApplyRefundParams;
import com.renteto.parents.api.params.RefundDetailsParams;
import com.renteto.parents.api.response.EditApplyRefundResponse;
import com.renteto.parents.api.response.RefundDetailsResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.event.rx.ApplyRefundEvent;
import com.renteto.parents.x.ui.mine.view.RefundDetailsView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

import rx.functions.Action1;

public class RefundDetailsPresenter extends BasePresenter<RefundDetailsView> {
    @Override
    protected void registerObservers() {
        super.registerObservers();
        addSubscription(RxBus.toObservable(ApplyRefundEvent.class).subscribe(new Action1<ApplyRefundEvent>() {
            @Override
            public void call(ApplyRefundEvent finishEvent) {
                if (isViewAttaching()) {
                    // Only type 2 closes the activity, and only while a view is attached; type 1
                    // and other types are ignored here.
                    if (2 == finishEvent.type)
                        getView().visitActivity().finish();
                }
            }
        }));
    }

    /**
     * 获取退款详情
     */
    public void getRefundRecordsDetails(String service_number) {
        getView().processingDialog();
        RefundDetailsParams params = new RefundDetailsParams.Builder()
                .parentId(RenteToParent.getParentId())
                .service_number(service_number)
                .build();
        addSubscription(RequestClient.getRefundRecordsDetails(params).subscribe(new SimpleResponseObserver<RefundDetailsResponse>() {
            @Override
            public void onBeforeResponseOperation() {
                super.onBeforeResponseOperation();
                getView().dismissProcessingDialog();
            }

            @Override
            public void onResponse(RefundDetailsResponse response) {
                // The whole result object goes to the view unchecked.
                getView().provideRefundDetails(response.result);
            }

            @Override
            public void onResponseFail(String message) {
                // Only this failure path shows the error page; a status failure gets just the base
                // observer's handling.
                super.onResponseFail(message);
                getView().displayErrorPage();
            }
        }));
    }

    /**
     * 取消申请退款
     */
    public void cancelApplyRefund(String serviceNum) {
        getView().processingDialog();
        EditApplyRefundParams params = new EditApplyRefundParams.Builder()
                .parentId(RenteToParent.getParentId())
                .service_number(serviceNum)
                .build();
        addSubscription(RequestClient.cancelApplyRefund(params).subscribe(new SimpleResponseObserver<EditApplyRefundResponse>() {
            @Override
            public void onBeforeResponseOperation() {
                super.onBeforeResponseOperation();
                getView().dismissProcessingDialog();
            }

            @Override
            public void onResponse(EditApplyRefundResponse response) {
                // A status other than "1" is silently ignored, so the view is told only on
                // success. Unlike the record list presenter, no status text is passed.
                if ("1".equals(response.result.status)) {
                    getView().provideEditApplyStatus();
                }
            }

            @Override
            public void onResponseFail(String message) {
                super.onResponseFail(message);
            }
        }));
    }


}
