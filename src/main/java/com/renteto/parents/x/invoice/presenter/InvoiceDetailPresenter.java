/*
 * Loads one invoice's details and asks the server whether the invoice email may be resent.
 * Depending on the answer, the view opens the resend step, shows the server's reason in a dialog
 * or toasts its message. It also listens on RxBus for FinishDetailEvent, so a detail screen whose
 * host matches the event closes itself.
 */
package com.renteto.parents.x.invoice.presenter;

import android.text.TextUtils;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.InvoiceDetailParams;
import com.renteto.parents.api.params.VerifyInvoiceParams;
import com.renteto.parents.api.response.InvoiceDetailResponse;
import com.renteto.parents.api.response.VerifyInvoiceValidResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.event.rx.FinishDetailEvent;
import com.renteto.parents.x.invoice.view.InvoiceDetailView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

import rx.functions.Action1;

/**
 * 发票详情:取详情;重发邮件前先问服务端能否重发(is_send_email 为 0 只校验不发送)
 */
public class InvoiceDetailPresenter extends BasePresenter<InvoiceDetailView> {

    @Override
    protected void registerObservers() {
        // super runs first so the base subscriptions are kept; this method only adds the
        // close-on-event listener.
        super.registerObservers();
        // 重新开票成功后关闭 host 一致的详情页
        addSubscription(RxBus.toObservable(FinishDetailEvent.class).subscribe(new Action1<FinishDetailEvent>() {
            @Override
            public void call(FinishDetailEvent event) {
                // The event can arrive after the screen has detached, so the view is checked
                // first. equals is called on event.host, so events must carry a host.
                if (isViewAttaching()) {
                    if (event.host.equals(getView().host()))
                        getView().visitActivity().finish();
                }
            }
        }));
    }

    public void loadInvoiceRecordDetail(String recordId) {
        getView().processingDialog();
        InvoiceDetailParams params = new InvoiceDetailParams.Builder()
                .parentId(RenteToParent.getParentId())
                .recordId(recordId)
                .build();
        addSubscription(RequestClient.loadInvoiceDetail(params)
                .subscribe(new SimpleResponseObserver<InvoiceDetailResponse>() {
                    @Override
                    public void onResponse(InvoiceDetailResponse response) {
                        // response.result is handed to the view without a null check.
                        getView().fillDetail(response.result);
                    }
                }));
    }

    /**
     * 可以重发时进入重发页,不可以时弹框说明原因
     */
    public void verifyInvoiceValid(String invoiceId, String email) {
        getView().processingDialog();
        // is_send_email "0" makes this request a check only.
        VerifyInvoiceParams params = new VerifyInvoiceParams.Builder()
                .invoiceId(invoiceId)
                .email(email)
                .is_send_email("0")
                .build();
        addSubscription(RequestClient.verifyInvoiceValid(params)
                .subscribe(new SimpleResponseObserver<VerifyInvoiceValidResponse>() {
                    @Override
                    public void onResponse(VerifyInvoiceValidResponse response) {
                        // Success means the invoice may be resent, so the view moves on to the
                        // resend step.
                        getView().reSendEmail();
                    }

                    // The empty body replaces whatever the base observer does for this overload.
                    // The overload below, which gets the whole response, reports the failure.
                    @Override
                    public void onResponseStatusFail(String code, String message) {
                    }

                    @Override
                    public void onResponseStatusFail(String code, VerifyInvoiceValidResponse response) {
                        // A non-empty result.msg is the server's refusal reason, shown in a
                        // dialog. Otherwise the generic code_user_msg is toasted.
                        if (response.result != null && !TextUtils.isEmpty(response.result.msg)) {
                            getView().showRestrictDialog(response);
                        } else {
                            getView().toastMsg(response.getCode_user_msg());
                        }
                    }
                }));
    }
}
