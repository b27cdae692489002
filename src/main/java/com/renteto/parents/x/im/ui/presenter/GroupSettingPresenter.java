/*
 * Runs the group settings screen: it loads one group's details and members, and it dissolves the
 * group, removes members, or mutes and unmutes them. Group and member data live in a local
 * database, reached through a lazily created GroupMemberDao and the DbTools helpers, and group
 * info is also pushed into the RongIM client's group cache. Removing, muting and unmuting finish
 * by calling getMembers again, which replaces that group's cached members with the server's list
 * and redraws the view. Dissolving removes the local conversation and cached rows, posts
 * RefreshGroupList so GroupListPresenter reloads, and then closes the screen.
 */
package com.renteto.parents.x.im.ui.presenter;

import android.net.Uri;
import android.text.TextUtils;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.dao.GroupMember;
import com.renteto.parents.api.dao.GroupMemberDao;
import com.renteto.parents.api.dao.Groups;
import com.renteto.parents.api.dao.core.DbCoreManager;
import com.renteto.parents.api.dao.core.DbTools;
import com.renteto.parents.api.dao.utils.GroupMemberHelper;
import com.renteto.parents.api.params.DissolveGroupParams;
import com.renteto.parents.api.params.GroupListParams;
import com.renteto.parents.api.params.QueryGroupUserParams;
import com.renteto.parents.api.params.QuitGroupParams;
import com.renteto.parents.api.response.DissolveGroupResponse;
import com.renteto.parents.api.response.GroupListResponse;
import com.renteto.parents.api.response.QueryGroupUserResponse;
import com.renteto.parents.api.response.QuitGroupResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.im.event.RefreshGroupList;
import com.renteto.parents.x.im.ui.view.GroupSettingView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;

import java.util.ArrayList;
import java.util.List;

public class GroupSettingPresenter extends BasePresenter<GroupSettingView> {
    /**
     * Stays null until the first getMemberDao call.
     */
    private GroupMemberDao memberDao;

    /**
     * The DAO is taken from the shared DaoSession on the first call and reused on every later
     * call.
     */
    private GroupMemberDao getMemberDao() {
        if (memberDao == null) {
            memberDao = DbCoreManager.getDaoSession().getGroupMemberDao();
        }
        return memberDao;
    }

    /**
     * Fetches the whole group list of the current student (SpsActions.getStudent().student_id) and
     * keeps only the entry whose id equals groupId. groupId must not be null, because equals is
     * called on it.
     */
    public void getGroupList(final String groupId) {
        GroupListParams params = new GroupListParams.Builder()
                .userId(SpsActions.getStudent().student_id)
                .build();
        addSubscription(RequestClient.getGroupList(params)
                .subscribe(new SimpleResponseObserver<GroupListResponse>() {
                    @Override
                    public void onResponse(GroupListResponse groupListResponse) {
                        if (groupListResponse.result != null && groupListResponse.result.size() > 0) {
                            for (GroupListResponse.ResultBean resultBean : groupListResponse.result) {
                                if (groupId.equals(resultBean.id)) {
                                    Groups groups = new Groups(resultBean);
                                    // The matching group is upserted into the Groups table. The IM
                                    // client's group info cache is then refreshed with its id,
                                    // name and avatar, where a null or empty avatar becomes a null
                                    // Uri instead of being parsed.
                                    DbCoreManager.getDaoSession().getGroupsDao().insertOrReplaceInTx(groups);
                                    RongIM.getInstance().refreshGroupInfoCache(new Group(groups.id, groups.group_name,
                                            TextUtils.isEmpty(groups.group_avatar) ? null : Uri.parse(groups.group_avatar)));
                                    getView().refreshGroupInfo(groups);
                                    // Stops at the first match. If no entry matches, nothing is
                                    // cached and the view is not updated.
                                    break;
                                }
                            }
                        } else {
                            // Only when the server returns no groups at all is the group
                            // conversation removed from the IM conversation list. A non-empty list
                            // that lacks groupId removes nothing.
                            RongIM.getInstance().removeConversation(Conversation.ConversationType.GROUP, groupId, null);
                        }
                    }

                    // The failure is swallowed, so the view keeps whatever it already showed.
                    @Override
                    public void onResponseFail(String msg) {

                    }
                }));
    }

    /**
     * Reads only the cache. An empty result leaves the view untouched instead of clearing it, so
     * used together with getMembers the cached rows show first and the network result replaces
     * them.
     */
    public void getCacheMembers(String groupId) {
        List<GroupMember> memberList = getMemberDao().queryBuilder().where(GroupMemberDao.Properties.Group_id.eq(groupId)).list();
        if (memberList != null && memberList.size() > 0) {
            getView().refreshGroupMember(memberList);
        }
    }

    public void getMembers(final String groupId) {
        // This progress dialog is dismissed in onBeforeResponseOperation or onResponseStatusFail
        // below.
        getView().processingDialog();
        QueryGroupUserParams params = new QueryGroupUserParams.Builder()
                .groupId(groupId)
                .build();
        addSubscription(RequestClient.queryGroupUser(params)
                .subscribe(new SimpleResponseObserver<QueryGroupUserResponse>() {
                    @Override
                    public void onResponse(QueryGroupUserResponse queryGroupUserResponse) {
                        if (queryGroupUserResponse.result != null && queryGroupUserResponse.result.size() > 0) {
                            List<GroupMember> memberList = new ArrayList<>();
                            // The group's old member rows are deleted in one transaction before
                            // the new ones are inserted, so members who left drop out of the
                            // cache. This only happens when the response has at least one member;
                            // an empty response keeps both the old cache and the view.
                            getMemberDao().deleteInTx(getMemberDao().queryBuilder().where(GroupMemberDao.Properties.Group_id.eq(groupId)).list());
                            for (QueryGroupUserResponse.ResultBean resultBean : queryGroupUserResponse.result) {
                                GroupMember member = new GroupMember(resultBean);
                                // The group's cached members were cleared above, so the cache
                                // holds exactly the members from this response.
                                getMemberDao().insertOrReplace(member);
                                memberList.add(member);
                            }
                            getView().refreshGroupMember(memberList);
                        }
                    }

                    // Closes the dialog opened at the start of getMembers before the response is
                    // handled.
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onResponseStatusFail(String s, String s1) {
                        super.onResponseStatusFail(s, s1);
                        getView().dismissProcessingDialog();
                    }
                }));
    }

    /*
    * 解散群
    * */
    public void dissolveGroup(final String groupId) {
        // The parent id from RenteToParent is sent as the user who asks for the dissolve.
        getView().processingDialog();
        DissolveGroupParams params = new DissolveGroupParams.Builder()
                .userId(RenteToParent.getParentId())
                .groupId(groupId)
                .build();
        addSubscription(RequestClient.dissolveGroup(params)
                .subscribe(new SimpleResponseObserver<DissolveGroupResponse>() {
                    @Override
                    public void onResponse(DissolveGroupResponse dissolveGroupResponse) {
                        // Only a result code of "200" starts local cleanup. Any other code leaves
                        // the conversation and the cached rows in place.
                        if ("200".equals(dissolveGroupResponse.result.code)) {
                            // Local teardown runs in order: look up the conversation, clear its
                            // messages, then remove it and delete the cached rows. An onError at
                            // either step still removes the conversation and the cached rows.
                            RongIM.getInstance().getConversation(Conversation.ConversationType.GROUP, groupId, new RongIMClient.ResultCallback<Conversation>() {
                                @Override
                                public void onSuccess(Conversation conversation) {
                                    RongIM.getInstance().clearMessages(Conversation.ConversationType.GROUP, groupId, new RongIMClient.ResultCallback<Boolean>() {
                                        @Override
                                        public void onSuccess(Boolean aBoolean) {
                                            removeDissolvedGroup(groupId);
                                        }

                                        @Override
                                        public void onError(RongIMClient.ErrorCode errorCode) {
                                            removeDissolvedGroup(groupId);
                                        }
                                    });
                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode errorCode) {
                                    removeDissolvedGroup(groupId);
                                }
                            });
                        }
                    }
                }));
    }

    /**
     * Every dissolve callback path ends here. It removes the conversation, deletes the cached
     * group and member rows, posts RefreshGroupList, and then finishes the activity. deleteGroup
     * runs before the post, so GroupListPresenter reloads from a cache that no longer holds the
     * group.
     */
    private void removeDissolvedGroup(String groupId) {
        RongIM.getInstance().removeConversation(Conversation.ConversationType.GROUP, groupId, null);
        deleteGroup(groupId);

        RxBus.post(new RefreshGroupList());
        getView().finishActivity();
    }

    /*
    * 删除本地缓存的群及其成员
    * */
    private void deleteGroup(String groupId) {
        // Deletes the group row by its primary key, then deletes every member row whose Group_id
        // matches.
        DbTools.getGroupsHelper().deleteByKey(groupId);
        GroupMemberHelper groupMemberHelper = DbTools.getGroupMemberHelper();
        List<GroupMember> groupMembers = groupMemberHelper.queryBuilder().where(GroupMemberDao.Properties.Group_id.eq(groupId)).list();
        groupMemberHelper.delete(groupMembers);
    }

    /*
    * 移除群成员
    * */
    public void removeMember(final String groupId, String userId, String id) {
        // A member is removed through the quit-group endpoint using the target's userId and id.
        // When the code is "200", getMembers reloads the cache and the view.
        getView().processingDialog();
        QuitGroupParams params = new QuitGroupParams.Builder()
                .groupId(groupId)
                .userId(userId)
                .id(id)
                .build();
        addSubscription(RequestClient.quitGroup(params)
                .subscribe(new SimpleResponseObserver<QuitGroupResponse>() {
                    @Override
                    public void onResponse(QuitGroupResponse quitGroupResponse) {
                        if ("200".equals(quitGroupResponse.result.code)) {
                            getMembers(groupId);
                        }
                    }
                }));
    }

    /*
    * 禁言 / 解除禁言
    * */
    public void shutUpMember(boolean isShutUp, final String groupId, String userId, String id) {
        // Takes the same parameters as removeMember. isShutUp chooses the mute or unmute endpoint,
        // and both share the response handling below, which reloads members when the code is
        // "200".
        getView().processingDialog();
        QuitGroupParams params = new QuitGroupParams.Builder()
                .groupId(groupId)
                .userId(userId)
                .id(id)
                .build();
        addSubscription((isShutUp ? RequestClient.shutUp(params) : RequestClient.removeShutUp(params))
                .subscribe(new SimpleResponseObserver<QuitGroupResponse>() {
                    @Override
                    public void onResponse(QuitGroupResponse quitGroupResponse) {
                        if ("200".equals(quitGroupResponse.result.code)) {
                            getMembers(groupId);
                        }
                    }
                }));
    }
}
