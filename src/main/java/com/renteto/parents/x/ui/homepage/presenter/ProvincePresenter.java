/*
 * Loads the province list for ProvinceView and closes its activity once an area change is
 * announced. getProvince shows a processing dialog, dismisses it in onBeforeResponseOperation, and
 * passes the returned area data to refreshArea.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.ProvinceParams;
import com.renteto.parents.api.response.AreaResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.event.rx.AreaChangeEvent;
import com.renteto.parents.x.ui.homepage.view.ProvinceView;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

import rx.functions.Action1;

public class ProvincePresenter extends BasePresenter<ProvinceView> {

    @Override
    protected void registerObservers() {
        super.registerObservers();
        addSubscription(RxBus.toObservable(AreaChangeEvent.class).subscribe(new Action1<AreaChangeEvent>() {
            @Override
            public void call(AreaChangeEvent areaChangeEvent) {
                // Any AreaChangeEvent finishes the view's activity, but only while a view is
                // attached, since getView is used right after.
                if (isViewAttaching()) {
                    getView().visitActivity().finish();
                }
            }
        }));
    }

    public void getProvince() {
        getView().processingDialog();
        ProvinceParams params = new ProvinceParams.Builder().build();
        // No failure handlers are overridden here, so failures get SimpleResponseObserver's
        // default handling.
        addSubscription(RequestClient.getProvince(params).subscribe(new SimpleResponseObserver<AreaResponse>() {
            @Override
            public void onBeforeResponseOperation() {
                super.onBeforeResponseOperation();
                getView().dismissProcessingDialog();
            }

            @Override
            public void onResponse(AreaResponse response) {
                getView().refreshArea(response.result.data);
            }
        }));
    }
}
