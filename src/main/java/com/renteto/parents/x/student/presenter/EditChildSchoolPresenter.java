/*
 * Saves the name of the school a child attends. editChildSchool builds an EditStudentParams with
 * the current parent id, the student id and the school name, and sends it through
 * RequestClient.editStudent. On a successful response it calls setSuccessResult on the view. No
 * progress dialog or toast is shown.
 */
package com.renteto.parents.x.student.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.EditStudentParams;
import com.renteto.parents.api.response.EditStudentResponse;
import com.renteto.parents.x.student.view.EditChildSchoolView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class EditChildSchoolPresenter extends BasePresenter<EditChildSchoolView> {

    /**
     * 修改就读学校
     */
    public void editChildSchool(String id, String name) {
        EditStudentParams params = new EditStudentParams.Builder()
                .parentId(RenteToParent.getParentId())
                .studentId(id)
                .studentSchoolName(name)
                .build();
        // Only onResponse is overridden here, so failures fall to SimpleResponseObserver's own
        // handling.
        addSubscription(RequestClient.editStudent(params).subscribe(new SimpleResponseObserver<EditStudentResponse>() {
            @Override
            public void onResponse(EditStudentResponse result) {
                getView().setSuccessResult();
            }
        }));
    }
}
