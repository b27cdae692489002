/*
 * Saves a new address for one child: builds an edit request with the logged-in parent's id, the
 * child id and the address, sends it, and tells EditChildAddressView on success; failures are left
 * to SimpleResponseObserver's default handling.
 */
package com.renteto.parents.x.student.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.EditStudentParams;
import com.renteto.parents.api.response.EditStudentResponse;
import com.renteto.parents.x.student.view.EditChildAddressView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class EditChildAddressPresenter extends BasePresenter<EditChildAddressView>{
    public void editChildAddress(String id,String address){
        // This method does not check the address before sending, so it goes out exactly as passed
        // in.
        EditStudentParams params = new EditStudentParams.Builder()
                .parentId(RenteToParent.getParentId())
                .studentId(id)
                .address(address)
                .build();
        addSubscription(RequestClient.editStudent(params)
                .subscribe(new SimpleResponseObserver<EditStudentResponse>() {
                    @Override
                    public void onResponse(EditStudentResponse response) {
                        getView().setSuccessResult();
                    }
                }));
    }
}
