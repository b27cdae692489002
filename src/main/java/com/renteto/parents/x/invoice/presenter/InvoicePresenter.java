/*
 * Prefills the invoice form from the parent's last invoice and submits a new invoice for the
 * chosen courses. loadLastInvoicedInformation runs without a progress dialog and fills the view
 * only when the server returned a student id. invoice builds the request from the caller's fields
 * plus the current parent id. It then reports the new invoice's id and amount as the server
 * returned them.
 */
package com.renteto.parents.x.invoice.presenter;

import android.text.TextUtils;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.InvoiceParams;
import com.renteto.parents.api.params.LastInvoicedInformationParams;
import com.renteto.parents.api.response.InvoiceCoursesResponse;
import com.renteto.parents.api.response.InvoiceResponse;
import com.renteto.parents.api.response.LastInvoicedInformationResponse;
import com.renteto.parents.x.invoice.view.InvoiceView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

import java.util.List;

/**
 * 开票:取上次开票信息回填,提交个人抬头的发票
 */
public class InvoicePresenter extends BasePresenter<InvoiceView> {

    /**
     * 没有开过票时服务端不给孩子,页面保持空白
     */
    public void loadLastInvoicedInformation() {
        LastInvoicedInformationParams params = new LastInvoicedInformationParams.Builder()
                .parentId(RenteToParent.getParentId())
                .build();
        addSubscription(RequestClient.getLastInvoicedInformation(params)
                .subscribe(new SimpleResponseObserver<LastInvoicedInformationResponse>() {
                    @Override
                    public void onResponse(LastInvoicedInformationResponse response) {
                        // A missing result and an empty student_id both count as no previous
                        // invoice.
                        if (response.result != null && !TextUtils.isEmpty(response.result.student_id)) {
                            getView().fillLastInvoicedInformation(response);
                        }
                    }
                }));
    }

    public void invoice(String type, String studentId, String header, String phone, String email,
                        List<InvoiceCoursesResponse.Result.InvoiceCourse> courses) {
        getView().processingDialog();
        // markPerson is the builder call behind the personal-title rule in the class note. The
        // platform id is the same fixed value on every request, and the course list is passed
        // whole.
        InvoiceParams params = new InvoiceParams.Builder()
                .parentId(RenteToParent.getParentId())
                .platformId("f7a3d19f52d6c5ab7841c7b82f03805a")
                .studentId(studentId)
                .phone(phone)
                .email(email)
                .type(type)
                .header(header)
                .addCourses(courses)
                .markPerson()
                .build();
        addSubscription(RequestClient.invoice(params)
                .subscribe(new SimpleResponseObserver<InvoiceResponse>() {
                    @Override
                    public void onResponse(InvoiceResponse response) {
                        // The view receives the server's invoice_id and amount rather than a
                        // locally summed total, so what it shows matches what was billed.
                        getView().setSuccessResult(response.result.invoice_id, response.result.amount);
                    }
                }));
    }
}
