/*
 * Changes a child's telephone number through a student edit request and reports success to
 * EditChildPhoneView, showing a processing dialog first.
 */
package com.renteto.parents.x.student.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.EditStudentParams;
import com.renteto.parents.api.response.EditStudentResponse;
import com.renteto.parents.x.student.view.EditChildPhoneView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class EditChildPhonePresenter extends BasePresenter<EditChildPhoneView> {
    public void editChildPhone(String id, String newPhone){
        // The dialog is raised before the params are built, so it covers the whole request.
        getView().processingDialog();
        // The new number goes into the telephone field without any format check in this method.
        EditStudentParams params = new EditStudentParams.Builder()
                .parentId(RenteToParent.getParentId())
                .studentId(id)
                .telephone(newPhone)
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
