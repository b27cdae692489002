/*
 * Shows the user's group list on a GroupListView, from two sources: the locally cached Groups
 * table and the group-list endpoint. After the view is attached, the presenter listens on RxBus
 * for RefreshGroupList events and reloads from the cache each time one arrives, so other screens
 * can ask for a refresh by posting that event. Results from the network are turned into Groups
 * objects and sent straight to the view without being written to the cache. The request and the
 * bus subscription are both registered through addSubscription from BasePresenter.
 */
package com.renteto.parents.x.im.ui.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.dao.Groups;
import com.renteto.parents.api.dao.core.DbTools;
import com.renteto.parents.api.params.GroupListParams;
import com.renteto.parents.api.params.SynGroupParams;
import com.renteto.parents.api.response.BaseResponse;
import com.renteto.parents.api.response.GroupListResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.im.event.RefreshGroupList;
import com.renteto.parents.x.im.ui.view.GroupListView;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class GroupListPresenter extends BasePresenter<GroupListView> {
    @Override
    public void attachView(GroupListView view) {
        super.attachView(view);
        // Each RefreshGroupList posted on RxBus reloads the list from the local cache, not from
        // the server. GroupSettingPresenter posts one after it dissolves a group and deletes its
        // cached rows.
        addSubscription(RxBus.toObservable(RefreshGroupList.class)
                .subscribe(new Action1<RefreshGroupList>() {
                    @Override
                    public void call(RefreshGroupList refreshGroupList) {
                        getGroupListCache();
                    }
                }));
    }

    /**
     * 获取缓存
     */
    public void getGroupListCache() {
        // queryAll returns every cached group row with no per-user filter, and the list goes to
        // the view as it is.
        List<Groups> groupsList = DbTools.getGroupsHelper().queryAll();
        getView().refreshGroupList(groupsList);
    }


    public void getGroupList(String userId) {
        GroupListParams params = new GroupListParams.Builder()
                .userId(userId)
                .build();
        addSubscription(RequestClient.getGroupList(params)
                .subscribe(new SimpleResponseObserver<GroupListResponse>() {
                    @Override
                    public void onResponse(GroupListResponse groupListResponse) {
                        // A null or empty result sends null to the view, not an empty list, so
                        // refreshGroupList has to accept null as meaning no groups.
                        if (groupListResponse.result != null && groupListResponse.result.size() > 0) {
                            List<Groups> groupsList = new ArrayList<>();
                            for (GroupListResponse.ResultBean resultBean : groupListResponse.result) {
                                // Each ResultBean is wrapped by the Groups constructor. These
                                // objects are not saved, so a later getGroupListCache still
                                // returns the older cached rows.
                                Groups groups = new Groups(resultBean);
                                groupsList.add(groups);
                            }
                            getView().refreshGroupList(groupsList);
                        } else {
                            getView().refreshGroupList(null);
                        }
                    }
                }));
    }


    /**
     * Sends the group id and name to the sync endpoint. The response body is ignored, so callers
     * get no signal of success or failure from this method.
     */
    public void synGroupUser(String group_id, String group_name) {
        SynGroupParams params = new SynGroupParams.Builder()
                .groupId(group_id)
                .groupName(group_name)
                .build();
        addSubscription(RequestClient.SynGroup(params)
                .subscribe(new SimpleResponseObserver<BaseResponse>() {
            @Override
            public void onResponse(BaseResponse groupListResponse) {

            }
        }));
    }
}
