/*
 * Changes the signed-in parent's user name. It rejects blank or unchanged input, then sends an
 * edit request with the parent id, phone and new user name. On a true status it updates the
 * in-memory parent and its database row before the view shows success. The local update sits in
 * doOnNext ahead of the ioToUI transform, so it has already run when onResponse is called. Unlike
 * real-name editing, no processing dialog is shown and no IM user info is pushed.
 */
package com.renteto.parents.x.ui.mine.presenter;

import android.text.TextUtils;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.dao.core.DbTools;
import com.renteto.parents.api.params.EditParentParams;
import com.renteto.parents.api.response.EditParentResponse;
import com.renteto.parents.common.rx.RxTransformer;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.view.EditUserNameView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

import rx.functions.Action1;

public class EditUserNamePresenter extends BasePresenter<EditUserNameView> {

    /**
     * The caller supplies oldUserName for the "nothing changed" check; it is not read from
     * RenteToParent.
     */
    public void uploadUserName(final String userName, String oldUserName) {
        // Input made only of spaces, such as "  ", collapses to "" and is rejected. userName must
        // not be null.
        if (TextUtils.isEmpty(userName.replaceAll(" ", ""))) {
            getView().toastMsg(R.string.toast_empty_user_name);
        } else if (userName.equals(oldUserName)) {
            getView().toastMsg(R.string.toast_nothing_changed);
        } else {
            EditParentParams params = new EditParentParams.Builder()
                    .userName(userName)
                    .parentId(RenteToParent.getParentId())
                    .phone(RenteToParent.phone())
                    .build();
            addSubscription(RequestClient.editParent(params)
                    .doOnNext(new Action1<EditParentResponse>() {
                        @Override
                        public void call(EditParentResponse response) {
                            // Only a true status changes the in-memory parent and its stored row.
                            // In that case the whole parent object is written back, not just the
                            // user name.
                            if (response.status) {
                                RenteToParent.getParent().setUsername(userName);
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
}
