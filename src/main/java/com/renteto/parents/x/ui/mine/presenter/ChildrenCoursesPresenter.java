/*
 * Loads every student of the logged-in parent, with no default-only filter, after showing a
 * loading dialog. A null or empty result shows the empty page; otherwise the list goes to
 * fillChildren. Transport, option and status failures all show the error page.
 */
package com.renteto.parents.x.ui.mine.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.StudentsParams;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.view.ChildrenCoursesView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class ChildrenCoursesPresenter extends BasePresenter<ChildrenCoursesView> {

    public void loadChildren(){
        getView().processingDialog(R.string.toast_loading);
        StudentsParams params = new StudentsParams.Builder()
                .parentId(RenteToParent.getParentId())
                .build();
        addSubscription(RequestClient.getStudentList(params)
                .subscribe(new SimpleResponseObserver<StudentsResponse>() {
                    @Override
                    public void onResponse(StudentsResponse response) {
                        // Both null and a size of 0 count as empty, so fillChildren never receives
                        // an empty or null list.
                        if(response.result==null||response.result.size()==0){
                            getView().displayEmptyPage();
                        }else {
                            getView().fillChildren(response.result);
                        }
                    }

                    @Override
                    public void onResponseFail(String msg) {
                        getView().displayErrorPage();
                    }

                    @Override
                    public void onResponseOptionFail() {
                        getView().displayErrorPage();
                    }

                    @Override
                    public void onResponseStatusFail(String msgCode, String msg) {
                        getView().displayErrorPage();
                    }
                }));
    }
}
