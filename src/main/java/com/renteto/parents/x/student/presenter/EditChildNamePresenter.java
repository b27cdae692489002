/*
 * Changes a child's name by sending an edit request with the logged-in parent's id, the child id
 * and the new name, then telling EditChildNameView on success.
 */
package com.renteto.parents.x.student.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.EditStudentParams;
import com.renteto.parents.api.response.EditStudentResponse;
import com.renteto.parents.x.student.view.EditChildNameView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class EditChildNamePresenter extends BasePresenter<EditChildNameView> {
    public void editChildName(String id, String newName){
        // Only the name field is set besides the ids, so the request carries no other student
        // change; the new name is not checked here.
        EditStudentParams params = new EditStudentParams.Builder()
                .parentId(RenteToParent.getParentId())
                .studentId(id)
                .name(newName)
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
