/*
 * Backs the screen that lists a parent's children. loadChildren fetches the students for the
 * current parent id and either fills the view or shows an empty or error page. setDefault and
 * deleteStudent both send EditStudentParams through RequestClient.editStudent, one with the
 * default flag set to "1" and one with the delete flag set to "1", and report success to the view.
 */
package com.renteto.parents.x.student.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.EditStudentParams;
import com.renteto.parents.api.params.StudentsParams;
import com.renteto.parents.api.response.EditStudentResponse;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.student.view.MyChildrenView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class MyChildrenPresenter extends BasePresenter<MyChildrenView> {

    /**
     * 加载孩子
     */
    public void loadChildren() {
        // The dialog is shown before the request is sent. The page outcome (list, empty page or
        // error page) comes later in the observer.
        getView().processingDialog();
        StudentsParams params = new StudentsParams.Builder()
                .parentId(RenteToParent.getParentId())
                .build();
        addSubscription(RequestClient.getStudentList(params).subscribe(new SimpleResponseObserver<StudentsResponse>() {
            @Override
            public void onResponse(StudentsResponse result) {
                // result.result is the student list itself. A null list and an empty list both
                // lead to the empty page.
                if (result.result == null || result.result.size() == 0) {
                    getView().displayEmptyPage();
                } else {
                    getView().fillChildren(result.result);
                }
            }

            // A failed status and a failed request both end on the error page, after the base
            // handler runs.
            @Override
            public void onResponseStatusFail(String code, String msg) {
                super.onResponseStatusFail(code, msg);
                getView().displayErrorPage();
            }

            @Override
            public void onResponseFail(String msg) {
                super.onResponseFail(msg);
                getView().displayErrorPage();
            }
        }));
    }

    /**
     * 设置默认孩子
     */
    public void setDefault(final StudentsResponse.Student result) {
        getView().processingDialog(R.string.toast_committing);
        EditStudentParams params = new EditStudentParams.Builder()
                .parentId(RenteToParent.getParentId())
                .studentId(result.id)
                .setDefault("1")
                .build();
        addSubscription(RequestClient.editStudent(params).subscribe(new SimpleResponseObserver<EditStudentResponse>() {
            @Override
            public void onResponse(EditStudentResponse result1) {
                // The same Student object that was passed in is marked default locally and handed
                // back, so the view can update that item without reloading the list. The response
                // parameter is named result1 so that result still refers to the student.
                result.is_default = "1";
                getView().setDefault(result);
            }
        }));
    }

    /**
     * 删除孩子
     */
    public void deleteStudent(String id) {
        EditStudentParams params = new EditStudentParams.Builder()
                .parentId(RenteToParent.getParentId())
                .studentId(id)
                .isDelete("1")
                .build();
        addSubscription(RequestClient.editStudent(params).subscribe(new SimpleResponseObserver<EditStudentResponse>() {
            @Override
            public void onResponse(EditStudentResponse result) {
                // deleteSuccess runs only when the response status is true; otherwise nothing is
                // shown here.
                if (result.status)
                    getView().deleteSuccess();
            }
        }));
    }
}
