/*
 * Saves the parent's chosen trade as the industry field of the parent profile. On a successful
 * server response it also updates the cached parent and its database row, then tells the view to
 * confirm the change.
 */
package com.renteto.parents.x.ui.mine.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.dao.core.DbTools;
import com.renteto.parents.api.params.EditParentParams;
import com.renteto.parents.api.response.EditParentResponse;
import com.renteto.parents.common.rx.RxTransformer;
import com.renteto.parents.x.R;
import com.renteto.parents.x.api.result.Trade;
import com.renteto.parents.x.ui.mine.view.TradeView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

import rx.functions.Action1;

public class TradePresenter extends BasePresenter<TradeView> {

    public void updateTradeInfo(final Trade trade) {
        getView().processingDialog(R.string.toast_uploading);
        final EditParentParams params = new EditParentParams.Builder()
                .phone(RenteToParent.phone())
                .parentId(RenteToParent.getParentId())
                .industry(trade.getName())
                .build();
        // The trade name is used both as the request's industry value and as the value stored
        // locally, so server and local copies match.
        addSubscription(
                RequestClient.editParent(params)
                        .doOnNext(new Action1<EditParentResponse>() {
                            @Override
                            public void call(EditParentResponse response) {
                                // Only a response with status true touches the cached parent and
                                // its database row, so a rejected edit leaves local data as it
                                // was. This step sits upstream of the ioToUI transformer, not
                                // inside the UI-side observer.
                                if (response.status) {
                                    RenteToParent.getParent().setIndustry(trade.getName());
                                    DbTools.getParentHelper().update(RenteToParent.getParent());
                                }
                            }
                        })
                        .compose(RxTransformer.ioToUI())
                        .subscribe(new SimpleResponseObserver<EditParentResponse>() {
                            @Override
                            public void onResponse(EditParentResponse response) {
                                getView().toastMsg(R.string.toast_modify_success);
                                // Runs after the toast so the screen can hand back a success
                                // result to its caller.
                                getView().setSuccessResult();
                            }
                        })
        );
    }
}
