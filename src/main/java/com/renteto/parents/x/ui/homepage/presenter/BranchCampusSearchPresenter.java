/*
 * Backs a campus search screen. getBranchList queries branch campuses by search text alone and
 * shows the results, an empty page or an error page. updateChildSchool saves a chosen campus as
 * the student's school and reports success through setSuccessResult. The two requests share no
 * state.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.BranchListParams;
import com.renteto.parents.api.params.EditStudentParams;
import com.renteto.parents.api.response.BranchListResponse;
import com.renteto.parents.api.response.EditStudentResponse;
import com.renteto.parents.x.ui.homepage.view.BranchCampusSearchView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class BranchCampusSearchPresenter extends BasePresenter<BranchCampusSearchView> {

    /**
     * 获取分校列表
     */
    public void getBranchList(String userLocation) {
        getView().processingDialog();
        // No coordinates are set, so matching depends only on the search text.
        BranchListParams orderParams = new BranchListParams.Builder()
                .search(userLocation)
                .build();
        addSubscription(RequestClient.getBranchList(orderParams)
                .subscribe(new SimpleResponseObserver<BranchListResponse>() {
                    @Override
                    public void onResponse(BranchListResponse response) {
                        // A null list and an empty list both lead to the empty page.
                        if (response.result.data==null||response.result.data.size()==0){
                            getView().displayEmptyPage();
                        }else {
                            getView().refreshCampus(response.result.data);
                        }
                    }

                    @Override
                    public void onResponseFail(String msg) {
                        // The base handling runs first, then the error page replaces the list.
                        super.onResponseFail(msg);
                        getView().displayErrorPage();
                    }
                }));
    }

    //修改分校
    public void updateChildSchool(String student_id, String campus_id, String campus_name) {
        // The parent id comes from RenteToParent. The student id, campus id and campus name come
        // from the caller and are sent as given.
        EditStudentParams orderParams = new EditStudentParams.Builder()
                .parentId(RenteToParent.getParentId())
                .studentId(student_id)
                .studentSchoolId(campus_id)
                .studentSchoolName(campus_name)
                .build();
        addSubscription(RequestClient.editStudent(orderParams)
                .subscribe(new SimpleResponseObserver<EditStudentResponse>() {
                    @Override
                    public void onResponse(EditStudentResponse response) {
                        getView().setSuccessResult();
                    }

                }));
    }

}
