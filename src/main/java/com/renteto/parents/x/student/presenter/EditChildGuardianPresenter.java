/*
 * Renames a child's guardian contact: the new name goes out in the contacter field of an edit
 * request together with the logged-in parent's id and the child id, and EditChildGuardianView is
 * told on success.
 */
package com.renteto.parents.x.student.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.EditStudentParams;
import com.renteto.parents.api.response.EditStudentResponse;
import com.renteto.parents.x.student.view.EditChildGuardianView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class EditChildGuardianPresenter extends BasePresenter<EditChildGuardianView>{
    public void editChildGuardian(String id, String newName){
        EditStudentParams params = new EditStudentParams.Builder()
                .parentId(RenteToParent.getParentId())
                .studentId(id)
                .contacter(newName)
                .build();
        // Only the success path is handled here; on failure the view gets no call from this class.
        addSubscription(RequestClient.editStudent(params)
                .subscribe(new SimpleResponseObserver<EditStudentResponse>() {
                    @Override
                    public void onResponse(EditStudentResponse response) {
                        getView().setSuccessResult();
                    }
                }));
    }
}
