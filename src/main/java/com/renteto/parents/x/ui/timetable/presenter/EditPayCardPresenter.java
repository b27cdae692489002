/*
 * Deletes one bound pay card by its agreement number for the current parent and passes the
 * returned status to the view. The loading dialog is closed in onBeforeResponseOperation.
 */
package com.renteto.parents.x.ui.timetable.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.DeletePayCardParams;
import com.renteto.parents.api.response.DeletePayCardResponse;
import com.renteto.parents.x.ui.timetable.view.EditPayCardView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class EditPayCardPresenter extends BasePresenter<EditPayCardView> {

    public void deletePayCard(String agree_no) {
        getView().processingDialog();

        DeletePayCardParams deletePayCardParams = new DeletePayCardParams.Builder()
                .agreeNo(agree_no)
                .user_id(RenteToParent.getParentId())
                .parent_id(RenteToParent.getParentId())
                .build();
        addSubscription(RequestClient.deletePayCard(deletePayCardParams).subscribe(new SimpleResponseObserver<DeletePayCardResponse>() {
            @Override
            public void onBeforeResponseOperation() {
                super.onBeforeResponseOperation();
                getView().dismissProcessingDialog();
            }

            @Override
            public void onResponse(DeletePayCardResponse response) {
                // Only the status field is passed on, not the whole response. Failures get no
                // override in this presenter.
                getView().deletePayCardStatus(response.status);
            }
        }));

    }

}
