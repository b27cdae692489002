/*
 * Checks whether the parent has any invoice course filter factors and reports the outcome to
 * MyInvoicesView as a boolean. getInvoiceDatas shows the processing dialog and builds parameters
 * from the parent id supplied by InternalUtils. It then subscribes to the request through
 * addSubscription, so BasePresenter holds the subscription. The observer chooses the value passed
 * to refreshInvoiceStatus from the response, and both failure callbacks fall back to true.
 */
package com.renteto.parents.x.invoice.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.InvoiceCourseFilterParams;
import com.renteto.parents.api.response.InvoiceCourseFilterResponse;
import com.renteto.parents.x.invoice.utils.InternalUtils;
import com.renteto.parents.x.invoice.view.MyInvoicesView;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class MyInvoicesPresenter extends BasePresenter<MyInvoicesView> {


    public void getInvoiceDatas() {
        getView().processingDialog();
        InvoiceCourseFilterParams params = new InvoiceCourseFilterParams.Builder()
                .parentId(InternalUtils.parenIdBridge())
                .studentId("")
                .build();

        addSubscription(
                RequestClient
                        .loadInvoiceCoursesFilterFactor(params)
                        .subscribe(new SimpleResponseObserver<InvoiceCourseFilterResponse>() {
                            @Override
                            public void onResponse(InvoiceCourseFilterResponse invoiceCourseFilterResponse) {
                                // A null or empty campus_factors list sends false. A list with
                                // even one entry, say one campus, sends true.
                                if (invoiceCourseFilterResponse.result.campus_factors != null && invoiceCourseFilterResponse.result.campus_factors.size() > 0) {
                                    getView().refreshInvoiceStatus(true);
                                } else {
                                    getView().refreshInvoiceStatus(false);
                                }
                            }

                            @Override
                            public void onResponseFail(String message) {
                                // The superclass handling runs first, then the view gets true, the
                                // same value as a non-empty result. The status-failure callback
                                // below does the same.
                                super.onResponseFail(message);
                                getView().refreshInvoiceStatus(true);
                            }

                            @Override
                            public void onResponseStatusFail(String code, String message) {
                                super.onResponseStatusFail(code, message);
                                getView().refreshInvoiceStatus(true);
                            }
                        })
        );
    }
}
