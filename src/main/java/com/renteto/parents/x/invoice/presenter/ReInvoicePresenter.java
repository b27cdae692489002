/*
 * Sends two kinds of follow-up request for an existing invoice and forwards successes to
 * ReInvoiceView. reSendInvoiceEmail asks the server to verify the invoice and, through the
 * is_send_email flag, to mail it to the given address. reSendInvoice builds a fresh invoice
 * request from a fetched InvoiceDetailResponse result and reports the new invoice id and amount.
 * Each method opens the processing dialog before its request and registers its subscription with
 * BasePresenter. Failures are left to SimpleResponseObserver's default callbacks, since neither
 * observer overrides them.
 */
package com.renteto.parents.x.invoice.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.InvoiceParams;
import com.renteto.parents.api.params.VerifyInvoiceParams;
import com.renteto.parents.api.response.InvoiceDetailResponse;
import com.renteto.parents.api.response.InvoiceResponse;
import com.renteto.parents.api.response.VerifyInvoiceValidResponse;
import com.renteto.parents.x.invoice.view.ReInvoiceView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class ReInvoicePresenter extends BasePresenter<ReInvoiceView> {

    public void reSendInvoiceEmail(String invoiceId, String email) {
        getView().processingDialog();
        VerifyInvoiceParams params = new VerifyInvoiceParams.Builder()
                .invoiceId(invoiceId)
                .email(email)
                .is_send_email("1")
                .build();
        addSubscription(RequestClient.verifyInvoiceValid(params)
                .subscribe(new SimpleResponseObserver<VerifyInvoiceValidResponse>() {
                    @Override
                    public void onResponse(VerifyInvoiceValidResponse response) {
                        getView().reSendEmailSuccess();
                    }
                })
        );
    }

    public void reSendInvoice(InvoiceDetailResponse.Result result, String email) {
        getView().processingDialog();
        // Student, phone, header and courses are copied from the existing invoice's detail, the
        // parent id comes from RenteToParent, and only the email is taken from the caller.
        // buildToReInvoice attaches the original invoice id.
        InvoiceParams params = new InvoiceParams.Builder()
                .parentId(RenteToParent.getParentId())
                .platformId("f7a3d19f52d6c5ab7841c7b82f03805a")
                .studentId(result.student_id)
                .phone(result.phone)
                .email(email)
                .type("2")
                .header(result.invoice_title)
                .addCourses(result.goods_order)
                .markPerson()
                .buildToReInvoice(result.invoice_id);

        addSubscription(RequestClient.invoice(params)
                .subscribe(new SimpleResponseObserver<InvoiceResponse>() {
                    @Override
                    public void onResponse(InvoiceResponse response) {
                        // The new invoice's id and amount from the response go to the view.
                        getView().setSuccessResult(response.result.invoice_id, response.result.amount);
                    }
                })
        );
    }
}
