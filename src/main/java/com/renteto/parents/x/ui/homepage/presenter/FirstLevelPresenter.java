/*
 * Drives a selection screen: it fetches the exam speciality list for the view and closes the
 * activity when a SelectExamLevelEvent is posted on RxBus.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.FirstLevelParams;
import com.renteto.parents.api.response.FirstLevelResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.event.rx.SelectExamLevelEvent;
import com.renteto.parents.x.ui.homepage.view.FirstLevelView;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

import rx.functions.Action1;

public class FirstLevelPresenter extends BasePresenter<FirstLevelView> {
    @Override
    protected void registerObservers() {
        super.registerObservers();
        // Any SelectExamLevelEvent finishes this activity, whatever it carries, but only while the
        // view is attached, since the activity is reached through getView().
        addSubscription(RxBus.toObservable(SelectExamLevelEvent.class).subscribe(new Action1<SelectExamLevelEvent>() {
            @Override
            public void call(SelectExamLevelEvent finishEvent) {
                if (isViewAttaching()) {
                    getView().visitActivity().finish();
                }
            }
        }));
    }

    /**
     * Requests the exam speciality list with an empty params builder and passes result.data to
     * refreshArea; the dialog is closed in onBeforeResponseOperation.
     */
    public void getProvince() {
        getView().processingDialog();
        FirstLevelParams params = new FirstLevelParams.Builder().build();
        addSubscription(RequestClient.getExamSpecialitieList(params).subscribe(new SimpleResponseObserver<FirstLevelResponse>() {

            @Override
            public void onBeforeResponseOperation() {
                super.onBeforeResponseOperation();
                getView().dismissProcessingDialog();
            }

            @Override
            public void onResponse(FirstLevelResponse response) {
                getView().refreshArea(response.result.data);
            }
        }));

    }
}
