/*
 * Sends an add-friend request to the server and reports the outcome to the conversation screen.
 * Reaching onResponse calls sendComplete. A status failure runs the base handling and then closes
 * the processing dialog.
 */
package com.renteto.parents.x.im.ui.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.AddMyAcquaintancesParams;
import com.renteto.parents.api.response.AddMyAcquaintancesResponse;
import com.renteto.parents.x.im.ui.view.ConversationView;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class ConversationPresenter extends BasePresenter<ConversationView> {
    /*
          * 将某人添加至好友
          */
    public void addMyAcquaintances(final String fromUserId, String toUserId, String mObjectName,
                                   String toUserName,String toUserAvatar) {
        // setData takes its five values by position, in this order: from id, to id, object name,
        // recipient name, recipient avatar.
        AddMyAcquaintancesParams params=new AddMyAcquaintancesParams.Builder()
                .setData(fromUserId,toUserId,mObjectName,toUserName,toUserAvatar)
                .build();

        addSubscription(RequestClient.AddMyAcquaintances(params)
                .subscribe(new SimpleResponseObserver<AddMyAcquaintancesResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                    }

                    @Override
                    public void onResponse(AddMyAcquaintancesResponse queryGroupUserResponse) {
                        // The response is not inspected, so any response that reaches onResponse
                        // is treated as success.
                        getView().sendComplete();
                    }

                    @Override
                    public void onResponseStatusFail(String status, String info) {
                        super.onResponseStatusFail(status, info);
                        getView().dismissProcessingDialog();
                    }
                })
        );
    }

}
