/*
 * Fetches the details of one class order for the current parent and the stored student, and passes
 * the result to the view.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.ClassOrderInfoParams;
import com.renteto.parents.api.response.ClassOrderInfoResponse;
import com.renteto.parents.x.ui.homepage.view.ElsonClassAdapterView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;

public class ElsonClassDetailsPresenter extends BasePresenter<ElsonClassAdapterView> {

    public void getClassOrderInfo(String orderId){
        // Opens the processing dialog, which onBeforeResponseOperation dismisses along with the
        // refresh state.
        getView().processingDialog();
        String studentId = SpsActions.getStudent().student_id;
        ClassOrderInfoParams params = new ClassOrderInfoParams.Builder()
                .parentId(RenteToParent.getParentId())
                .order_id(orderId)
                .studentId(studentId)
                .build();
        addSubscription(
                RequestClient.getClassOrderInfo(params)
                .subscribe(new SimpleResponseObserver<ClassOrderInfoResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        getView().refreshCompleted();
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onResponse(ClassOrderInfoResponse response) {
                        // The whole result object goes to the view unchanged.
                        getView().refreshData(response.result);
                    }

                    @Override
                    public void onResponseStatusFail(String errorCode, String errorMsg) {
                        super.onResponseStatusFail(errorCode, errorMsg);
                        // A status failure shows the empty page, not an error page. Request
                        // failures get only the base observer's handling, since onResponseFail is
                        // not overridden here.
                        getView().displayEmptyPage();
                    }
                }));
    }
}
