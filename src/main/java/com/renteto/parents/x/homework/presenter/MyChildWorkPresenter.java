/*
 * Loads the children of the parent whose id RenteToParent holds, for the homework list, and
 * listens on the RxBus for WorkUploadSuccessEvent. The view is filled only when the server returns
 * at least one child.
 */
package com.renteto.parents.x.homework.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.StudentsParams;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.homework.event.WorkUploadSuccessEvent;
import com.renteto.parents.x.homework.view.MyChildWorkView;
import com.renteto.parents.x.utils.rx.ObjectObserver;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class MyChildWorkPresenter extends BasePresenter<MyChildWorkView> {

    @Override
    protected void registerObservers() {
        // The subscription is kept with addSubscription alongside the request subscriptions.
        addSubscription(RxBus.toObservable(WorkUploadSuccessEvent.class)
                .subscribe(new ObjectObserver<WorkUploadSuccessEvent>() {
                    @Override
                    public void onNext(WorkUploadSuccessEvent workUploadSuccessEvent) {
                        if (isViewAttaching()) {
                        }
                    }
                }));
    }


    public void loadChildren() {
        // The parent id is read at call time, so each call uses the current value.
        StudentsParams studentsParams = new StudentsParams.Builder().parentId(RenteToParent.getParentId()).build();
        addSubscription(RequestClient.getStudentList(studentsParams).subscribe(new SimpleResponseObserver<StudentsResponse>() {

            @Override
            public void onBeforeResponseOperation() {
                super.onBeforeResponseOperation();
            }

            @Override
            public void onResponse(StudentsResponse studentModel) {
                // A null or empty result leaves the view unchanged, so fillChildren never receives
                // an empty list.
                if (studentModel.result != null && studentModel.result.size() != 0) {
                    getView().fillChildren(studentModel.result );
                }
            }

            // The failure callbacks defer to the base observer and leave the view untouched.
            @Override
            public void onResponseStatusFail(String code, String msg) {
                super.onResponseStatusFail(code, msg);
            }

            @Override
            public void onResponseFail(String msg) {
                super.onResponseFail(msg);
            }

        }));
    }

}
