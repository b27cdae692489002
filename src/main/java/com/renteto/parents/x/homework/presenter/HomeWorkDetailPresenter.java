/*
 * Loads one child's homework detail for the detail screen. It shows a progress dialog and sends a
 * request whose status depends on the view's work type. The result data goes back to the view
 * together with that type. A network failure switches the view to its error page.
 */
package com.renteto.parents.x.homework.presenter;

import android.text.TextUtils;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.HomeWorkDetailsParams;
import com.renteto.parents.api.response.ChildWorkDetailsResponse;
import com.renteto.parents.x.homework.view.HomeWorkDetailView;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class HomeWorkDetailPresenter extends BasePresenter<HomeWorkDetailView> {

    public void getHomeWorkDetail(String homeId, String studentId) {
        getView().processingDialog();
        HomeWorkDetailsParams homeWorkDetailsParams = null;
        // Work types "3" and "2" are sent as the status value. Any other type, null included,
        // sends no status at all.
        if (TextUtils.equals("3", getView().provideWokeType())) {
            homeWorkDetailsParams = new HomeWorkDetailsParams.Builder().status("3").homework_id(homeId).student_id(studentId).build();
        } else if (TextUtils.equals("2", getView().provideWokeType())) {
            homeWorkDetailsParams = new HomeWorkDetailsParams.Builder().status("2").homework_id(homeId).student_id(studentId).build();
        } else {
            homeWorkDetailsParams = new HomeWorkDetailsParams.Builder().homework_id(homeId).student_id(studentId).build();
        }
        addSubscription(RequestClient.getHomeworkDetail(homeWorkDetailsParams)
                .subscribe(new SimpleResponseObserver<ChildWorkDetailsResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onResponse(ChildWorkDetailsResponse homeWorkDetailModel) {
                        // The view's work type is read again at reply time, so the view receives
                        // whatever value it holds then.
                        getView().refreshWorkDetails(homeWorkDetailModel.result.data, getView().provideWokeType());
                    }

                    @Override
                    public void onResponseStatusFail(String code, String msg) {
                        // A status failure only closes the dialog and does not call the base
                        // handler.
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onResponseFail(String msg) {
                        // On a connection-level failure, the base handling runs first and then the
                        // error page replaces the content.
                        super.onResponseFail(msg);
                        getView().displayErrorPage();
                    }
                }));
    }
}
