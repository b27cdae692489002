/*
 * Changes the signed-in parent's real name. It checks the input, then sends an edit request with
 * the parent id, phone and new name. On a true status it updates the in-memory parent, the RongIM
 * current user info and the local database row. These local updates run in doOnNext, ahead of the
 * ioToUI transform and the subscriber, so the stored name is already the new one when onResponse
 * shows the success toast and result.
 */
package com.renteto.parents.x.ui.mine.presenter;

import android.net.Uri;
import android.text.TextUtils;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.dao.core.DbTools;
import com.renteto.parents.api.params.EditParentParams;
import com.renteto.parents.api.response.EditParentResponse;
import com.renteto.parents.common.rx.RxTransformer;
import com.renteto.parents.x.R;
import com.renteto.parents.x.im.utils.RongUtils;
import com.renteto.parents.x.ui.mine.view.EditRealNameView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import rx.functions.Action1;

public class EditRealNamePresenter extends BasePresenter<EditRealNameView> {

    public void uploadUserRealName(final String realName) {
        // A value made only of spaces, such as "  ", becomes "" and is rejected. realName must not
        // be null.
        if (TextUtils.isEmpty(realName.replaceAll(" ", ""))) {
            getView().toastMsg(R.string.toast_empty_real_name);
        } else if (realName.equals(RenteToParent.name())) {
            getView().toastMsg(R.string.toast_nothing_changed);
        } else {
            getView().processingDialog();
            EditParentParams params = new EditParentParams.Builder()
                    .parentId(RenteToParent.getParentId())
                    .phone(RenteToParent.phone())
                    .name(realName)
                    .build();
            addSubscription(RequestClient.editParent(params)
                    .doOnNext(new Action1<EditParentResponse>() {
                        @Override
                        public void call(EditParentResponse response) {
                            // Local state changes only when the response status is true. Otherwise
                            // the in-memory name, the IM user info and the database row stay as
                            // they were.
                            if (response.status) {
                                // This must come before the UserInfo is built, because
                                // getDefaultName reads RenteToParent.name() and would otherwise
                                // get the old name.
                                RenteToParent.getParent().setName(realName);
                                // Pushes the renamed user to RongIM as the current user. The
                                // display name and avatar URI are derived by RongUtils from the
                                // values now held in RenteToParent.
                                RongIM.getInstance().setCurrentUserInfo(new UserInfo(
                                        RenteToParent.getParentId(),
                                        RongUtils.getDefaultName(RenteToParent.name(), RenteToParent.phone(), "1"),
                                        Uri.parse(RongUtils.getDefaultAvatar(RenteToParent.avatar()))));
                                // The whole parent object, now holding the new name, is written
                                // back through DbTools so the stored row matches memory.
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
