/*
 * Serves a school-picker screen: searches schools by typed name and saves a chosen school onto a
 * child. Both calls build request params, subscribe through SimpleResponseObserver and report back
 * to ChildSchoolsView; the update also carries the logged-in parent's id.
 */
package com.renteto.parents.x.student.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.ChildSchoolsParams;
import com.renteto.parents.api.params.EditStudentParams;
import com.renteto.parents.api.response.ChildSchoolsResponse;
import com.renteto.parents.api.response.EditStudentResponse;
import com.renteto.parents.x.student.view.ChildSchoolsView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class ChildSchoolsPresenter extends BasePresenter<ChildSchoolsView>{
    /**
     * 加载学校列表
     * @param name 输入的学校名
     */
    public void loadSchools(String name) {
        ChildSchoolsParams params = new ChildSchoolsParams.Builder()
                .name(name).build();
        addSubscription(RequestClient.getSchools(params)
                .subscribe(new SimpleResponseObserver<ChildSchoolsResponse>() {
                    @Override
                    public void onResponse(ChildSchoolsResponse response) {
                        // Passes result.data straight to the view; an empty list is shown as is.
                        getView().fillSchools(response.result.data);
                    }

                    @Override
                    public void onResponseFail(String message) {
                        // The base failure handling runs first, then the view swaps to its error
                        // page.
                        super.onResponseFail(message);
                        getView().displayErrorPage();
                    }
                }));
    }

    /**
     * 更新孩子的学校信息
     * @param childId 孩子id
     * @param schoolId 最新的学校信息
     * @param schoolName 最新的学校信息
     */
    public void updateChildSchool(String childId,String schoolId, String schoolName){
        // Only parent, student and school fields are set, so the edit carries no other student
        // data.
        EditStudentParams params = new EditStudentParams.Builder()
                .parentId(RenteToParent.getParentId())
                .studentId(childId)
                .studentSchoolId(schoolId)
                .studentSchoolName(schoolName)
                .build();
        addSubscription(RequestClient.editStudent(params)
                .subscribe(new SimpleResponseObserver<EditStudentResponse>() {
                    @Override
                    public void onResponse(EditStudentResponse response) {
                        // Success is signalled without refreshing data here; failures fall to
                        // SimpleResponseObserver's default handling.
                        getView().setSuccessResult();
                    }
                }));
    }
}
