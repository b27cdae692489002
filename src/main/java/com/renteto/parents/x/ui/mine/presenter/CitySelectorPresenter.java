/*
 * Saves a new address for the logged-in parent. It sends an edit request with the parent id, phone
 * and address, and when the server reports success it updates the cached parent and its database
 * row before the view shows the success toast and sets its result.
 */
package com.renteto.parents.x.ui.mine.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.dao.core.DbTools;
import com.renteto.parents.api.params.EditParentParams;
import com.renteto.parents.api.response.EditParentResponse;
import com.renteto.parents.common.rx.RxTransformer;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.view.CitySelectorView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

import rx.functions.Action1;

public class CitySelectorPresenter extends BasePresenter<CitySelectorView> {

    /**
     * Holds the address from the latest modifyAddress call. The doOnNext step reads this field
     * rather than the argument, so when calls overlap it writes whichever address was set last.
     */
    private String newAddress;
    public void modifyAddress(String address){
        newAddress = address;
        getView().processingDialog(R.string.toast_uploading);
        EditParentParams params = new EditParentParams.Builder()
                .parentId(RenteToParent.getParentId())
                .phone(RenteToParent.phone())
                .address(address)
                .build();
        addSubscription(RequestClient.editParent(params)
                .doOnNext(new Action1<EditParentResponse>() {
                    @Override
                    public void call(EditParentResponse response) {
                        if(response.status) {
                            RenteToParent.getParent().setAddress(newAddress);
                            DbTools.getParentHelper().update(RenteToParent.getParent());
                        }
                    }
                })
                .compose(RxTransformer.<EditParentResponse>ioToUI())
                .subscribe(new SimpleResponseObserver<EditParentResponse>() {
                    @Override
                    public void onResponse(EditParentResponse response) {
                        getView().toastMsg(R.string.toast_modify_success);
                        getView().setSuccessResult();
                    }
                }));
    }
}
