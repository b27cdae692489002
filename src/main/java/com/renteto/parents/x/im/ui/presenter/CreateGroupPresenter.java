/*
 * Creates a chat group from the chosen friends and, when the server returns code "200", opens the
 * new group's conversation. Each Friend is wrapped in a GroupUserEntity, and the whole list is
 * sent as one JSON string. The creator's own id, display name and avatar go in separate fields.
 */
package com.renteto.parents.x.im.ui.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.dao.Friend;
import com.renteto.parents.api.dao.Groups;
import com.renteto.parents.api.params.CreateGroupParams;
import com.renteto.parents.api.response.CreateGroupResponse;
import com.renteto.parents.x.im.entity.GroupUserEntity;
import com.renteto.parents.x.im.ui.view.CreateGroupView;
import com.renteto.parents.x.im.utils.RongUtils;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class CreateGroupPresenter extends BasePresenter<CreateGroupView> {

    //创建群组   groupName：群名    friendList:好友（群组）集合
    public void createGroup(String groupName, List<Friend> friendList) {
        // An empty friendList still sends a request, with userInfo set to the JSON text "[]".
        List<GroupUserEntity> userEntityList = new ArrayList<>();
        for (Friend mfriend : friendList) {
            userEntityList.add(new GroupUserEntity(mfriend));
        }
        String userInfo = new Gson().toJson(userEntityList);

        getView().processingDialog();
        // The creator's type is fixed at "2". The same value is the third argument to
        // getDefaultName, and the group type is fixed at "1".
        CreateGroupParams params = new CreateGroupParams.Builder()
                .userId(RenteToParent.getParentId())
                .userName(RongUtils.getDefaultName(RenteToParent.name(), RenteToParent.phone(), "2"))
                .userType("2")
                .userAvatar(RenteToParent.avatar())
                .type("1")
                .groupName(groupName)
                .userInfo(userInfo)
                .build();
        addSubscription(RequestClient.createGroup(params)
                .subscribe(new SimpleResponseObserver<CreateGroupResponse>() {
                    @Override
                    public void onResponse(CreateGroupResponse response) {
                        // Only a "200" code moves the view on. Other codes do nothing here, and
                        // request failures go to the base observer.
                        if ("200".equals(response.result.code)) {
                            // The group object from the response is wrapped in a Groups entity
                            // before the view navigates to it.
                            getView().toGroupConversation(new Groups(response.result.group));
                        }
                    }
                }));
    }


}
