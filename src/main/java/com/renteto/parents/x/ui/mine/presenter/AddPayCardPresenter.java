/*
 * Fetches the current parent's saved pay cards and reloads them whenever a RefreshCardEvent is
 * posted on RxBus.
 */
package com.renteto.parents.x.ui.mine.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.PayCardParams;
import com.renteto.parents.api.response.PayCardResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.event.rx.RefreshCardEvent;
import com.renteto.parents.x.ui.mine.view.AddPayCardView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

import java.util.ArrayList;

import rx.functions.Action1;

public class AddPayCardPresenter extends BasePresenter<AddPayCardView> {
    @Override
    protected void registerObservers() {
        super.registerObservers();
        // Added through addSubscription so the bus subscription shares the presenter's
        // subscriptions, and the attach check skips events that arrive while no view is attached.
        addSubscription(RxBus.toObservable(RefreshCardEvent.class).subscribe(new Action1<RefreshCardEvent>() {
            @Override
            public void call(RefreshCardEvent refreshCardEvent) {
                if (isViewAttaching()) {
                    getView().refreshCard();
                }
            }
        }));
    }

    public void getPayCard() {
        getView().processingDialog();
        // The same parent id fills both parent_id and user_id.
        PayCardParams params = new PayCardParams.Builder().parent_id(RenteToParent.getParentId()).user_id(RenteToParent.getParentId()).build();
        addSubscription(RequestClient.getPayCard(params).subscribe(new SimpleResponseObserver<PayCardResponse>() {
            @Override
            public void onBeforeResponseOperation() {
                super.onBeforeResponseOperation();
                // Closes the dialog opened at the start of getPayCard before the result is
                // handled.
                getView().dismissProcessingDialog();
            }

            @Override
            public void onResponse(PayCardResponse v) {
                getView().providePayCard(v.result.data);
            }

            @Override
            public void onResponseFail(String message) {
                // A failed request yields an empty list, so the view shows no cards. A status
                // failure below does nothing and leaves the current list as it is.
                getView().providePayCard(new ArrayList<>());
            }

            @Override
            public void onResponseStatusFail(String msgCode, String message) {
            }
        }));

    }
}
