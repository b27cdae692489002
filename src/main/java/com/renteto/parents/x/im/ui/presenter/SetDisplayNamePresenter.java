/*
 * Saves the remark name that one user gives another, and tells SetDisplayNameView to reload friend
 * details once the server confirms the change. A progress dialog stays on screen while the request
 * runs.
 */
package com.renteto.parents.x.im.ui.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.EditMyAcquaintancesParams;
import com.renteto.parents.api.response.EditMyAcquaintancesResponse;
import com.renteto.parents.x.im.ui.view.SetDisplayNameView;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class SetDisplayNamePresenter extends BasePresenter<SetDisplayNameView> {
    /*
    * 设置备注名称
    * */
    public void editDisplayName(String fromUserId, String toUserId, String name) {
        // This dialog is dismissed in onBeforeResponseOperation or onResponseStatusFail below.
        getView().processingDialog();
        EditMyAcquaintancesParams params = new EditMyAcquaintancesParams.Builder()
                .fromUserId(fromUserId)
                .toUserId(toUserId)
                .toUserRemarkName(name)
                .build();
        addSubscription(RequestClient.editMyAcquaintances(params)
                .subscribe(new SimpleResponseObserver<EditMyAcquaintancesResponse>() {
                    @Override
                    public void onResponse(EditMyAcquaintancesResponse editMyAcquaintancesResponse) {
                        // Success is the exact string "true" in result. Any other value skips the
                        // refresh and shows no message.
                        if ("true".equals(editMyAcquaintancesResponse.result)) {
                            getView().refreshFriendMessage();
                        }
                    }

                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        getView().dismissProcessingDialog();
                    }

                    // This override does not call super, so on a status failure only the dialog is
                    // closed. Any handling in the base class is skipped.
                    @Override
                    public void onResponseStatusFail(String s, String s1) {
                        getView().dismissProcessingDialog();
                    }
                }));
    }
}
