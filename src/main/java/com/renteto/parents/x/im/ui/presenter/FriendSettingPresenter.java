/*
 * Supplies a friend's details to the settings screen, preferring the local database. getUserInfo
 * queries the friend table by id and passes a stored row straight to refreshUserInfo. Only when no
 * row exists does it fetch from the server, with a processing dialog that closes on response or
 * failure. The fetched user becomes a Friend but is not written to the database here, so the next
 * call for that id fetches again.
 */
package com.renteto.parents.x.im.ui.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.dao.Friend;
import com.renteto.parents.api.dao.core.DbTools;
import com.renteto.parents.api.params.GetUserInfoParams;
import com.renteto.parents.api.response.GetUserInfoResponse;
import com.renteto.parents.x.im.ui.view.FriendSettingView;
import com.renteto.parents.x.im.utils.RongUtils;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class FriendSettingPresenter extends BasePresenter<FriendSettingView> {

    //获取用户信息
    public void getUserInfo(String userId) {
        Friend friend = DbTools.getFriendHelper().query(userId);
        if (friend == null) {
            //从服务器获取
            getUserInfoFromServer(userId);
        } else {
            //刷新
            getView().refreshUserInfo(friend);
        }
    }

    private void getUserInfoFromServer(final String userId) {
        getView().processingDialog();
        GetUserInfoParams params=new GetUserInfoParams(userId);
        addSubscription(RequestClient.getUserInfo(params)
                .subscribe(new SimpleResponseObserver<GetUserInfoResponse>() {

                    @Override
                    public void onResponseFail(String msg) {
                        // This override does not call super, so the only effect of a failure is
                        // closing the dialog.
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onResponse(GetUserInfoResponse resp) {
                        getView().dismissProcessingDialog();
                        // A null result closes the dialog and leaves the screen unchanged.
                        if (resp.result!=null){
                            GetUserInfoResponse.ResultBean user=resp.result;
                            // The id is the requested userId, not one read from the response. The
                            // display name comes from getDefaultName with the server's name, phone
                            // and user_type.
                            getView().refreshUserInfo(new Friend(userId, RongUtils.getDefaultName(user.name,user.phone,user.user_type), user.avatar, user.phone,user.user_type));
                        }
                    }
                })
        );
    }
}
