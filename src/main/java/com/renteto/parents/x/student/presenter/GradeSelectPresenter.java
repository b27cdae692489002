/*
 * Loads either the grade list or the class list for a picker screen and saves the chosen entry
 * onto a child. An int type, compared against constants on GradeSelectActivity, picks both the
 * endpoint loadGrade calls and the field updateChildSchool writes. Both load paths fill the view
 * with result.result.data. When that list is null or empty they show an empty page, and on failure
 * they show an error page after the base handling runs.
 */
package com.renteto.parents.x.student.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.EditStudentParams;
import com.renteto.parents.api.params.GradeParams;
import com.renteto.parents.api.response.ChildSchoolsResponse;
import com.renteto.parents.api.response.EditStudentResponse;
import com.renteto.parents.x.student.ui.GradeSelectActivity;
import com.renteto.parents.x.student.view.GradeSelectView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class GradeSelectPresenter extends BasePresenter<GradeSelectView> {

    /**
     * 加载年级或班级
     */
    public void loadGrade(int type) {
        // CLASSTYPE requests getGradeClass; every other type value, including GRADETYPE, falls
        // through to getGrade.
        if (GradeSelectActivity.CLASSTYPE == type) {
            // No builder fields are set on these params in either branch.
            GradeParams params = new GradeParams.Builder().build();
            addSubscription(RequestClient.getGradeClass(params).subscribe(new SimpleResponseObserver<ChildSchoolsResponse>() {
                @Override
                public void onResponse(ChildSchoolsResponse result) {
                    // A null list and a list of size 0 both go to the empty page, so
                    // fillGradeClass only receives a list with at least one item.
                    if (result.result.data == null || result.result.data.size() == 0) {
                        getView().displayEmptyPage();
                    } else {
                        getView().fillGradeClass(result.result.data);
                    }
                }

                @Override
                public void onResponseFail(String msg) {
                    // The base failure handler runs first, then the error page is shown in place
                    // of the list.
                    super.onResponseFail(msg);
                    getView().displayErrorPage();
                }
            }));
        } else {
            GradeParams params = new GradeParams.Builder().build();
            addSubscription(RequestClient.getGrade(params).subscribe(new SimpleResponseObserver<ChildSchoolsResponse>() {
                @Override
                public void onResponse(ChildSchoolsResponse result) {
                    if (result.result.data == null || result.result.data.size() == 0) {
                        getView().displayEmptyPage();
                    } else {
                        getView().fillGradeClass(result.result.data);
                    }
                }

                @Override
                public void onResponseFail(String msg) {
                    super.onResponseFail(msg);
                    getView().displayErrorPage();
                }
            }));
        }
    }

    /**
     * 修改孩子学校年级
     */
    public void updateChildSchool(int type, String id, String schoolId, String schoolName) {
        EditStudentParams params;
        // Here the check is the other way round. GRADETYPE writes schoolId as the grade id and
        // every other type writes it as the class id, so schoolId holds whichever id the picker
        // returned. For example, a type equal to CLASSTYPE sends student_school_class_id set to
        // schoolId.
        if (GradeSelectActivity.GRADETYPE == type) {
            params = new EditStudentParams.Builder()
                    .parentId(RenteToParent.getParentId())
                    .studentId(id)
                    .student_school_grade_id(schoolId)
                    .build();
        } else {
            params = new EditStudentParams.Builder()
                    .parentId(RenteToParent.getParentId())
                    .studentId(id)
                    .student_school_class_id(schoolId)
                    .build();
        }
        addSubscription(RequestClient.editStudent(params).subscribe(new SimpleResponseObserver<EditStudentResponse>() {
            @Override
            public void onResponse(EditStudentResponse result) {
                getView().setSuccessResult();
            }
        }));
    }
}
