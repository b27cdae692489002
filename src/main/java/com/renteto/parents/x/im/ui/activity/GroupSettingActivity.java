/*
 * Shows a group's settings page: a header with avatar, name, creation time, member count and the
 * do-not-disturb and pin switches, followed by the member list, plus back and dissolve actions.
 * Loading runs as a chain. initDatas asks the presenter for the group by the id in the intent,
 * refreshGroupInfo fills the header, reads the switch states from RongIM and requests the members,
 * and refreshGroupMember fills the list and the count. The switches only write settings once the
 * group has arrived. Tapping a member opens a private chat with them.
 */
package com.renteto.parents.x.im.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.renteto.parents.api.dao.GroupMember;
import com.renteto.parents.api.dao.Groups;
import com.renteto.parents.common.utils.StatusBarUtil;
import com.renteto.parents.x.R;
import com.renteto.parents.x.im.ui.adapter.GroupMembersAdapter;
import com.renteto.parents.x.im.ui.adapter.listener.RecyclerViewItemClickListener;
import com.renteto.parents.x.im.ui.presenter.GroupSettingPresenter;
import com.renteto.parents.x.im.ui.view.GroupSettingView;
import com.renteto.parents.x.im.utils.OperationRong;
import com.renteto.parents.x.im.widget.SwitchButton;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.List;

/**
 * 群设置页面
 */
public class GroupSettingActivity extends BaseMvpActivity<GroupSettingView, GroupSettingPresenter> implements GroupSettingView, CompoundButton.OnCheckedChangeListener, RecyclerViewItemClickListener {
    private View headView;
    private SwitchButton sw_group_notification, sw_group_top;
    private ImageView iv_avatar, iv_back;
    private TextView tv_group_name, tv_member_count, tv_group_created;
    private RecyclerView rv_members;
    private GroupMembersAdapter adapter;
    private Groups groups;

    /**
     * Group id taken from the intent, which is also used as the RongIM group conversation id for
     * both switches.
     */
    private String groupId;

    public static void startFrom(Activity resource, String groupId) {
        Intent intent = new Intent(resource, GroupSettingActivity.class);
        intent.putExtra("GROUP_ID", groupId);
        resource.startActivity(intent);
    }

    /**
     * The status bar is hidden here, before the base class sets the layout.
     */
    @Override
    protected void beforeSetContentView() {
        super.beforeSetContentView();
        StatusBarUtil.hideStatusBar(visitActivity());
    }

    @Override
    protected boolean lightStatusBarMode() {
        return false;
    }

    @Override
    protected void onViewCreated() {
        // Views come first because every later callback writes into the header views or the
        // adapter.
        initViews();
        initDatas();
    }

    private void initViews() {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        rv_members = (RecyclerView) findViewById(R.id.rv_members);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.tv_dissolve_group).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only forwards groupId to the presenter, so the click itself does not close the
                // page.
                _presenter.dissolveGroup(groupId);
            }
        });
        RecyclerView.LayoutManager manager = new LinearLayoutManager(visitActivity(), LinearLayoutManager.VERTICAL, false);
        rv_members.setLayoutManager(manager);
        // The header is inflated without a parent and handed to the adapter, which is why its
        // views are looked up through headView and not through the activity's findViewById.
        headView = LayoutInflater.from(visitActivity()).inflate(R.layout.header_group_setting, null);
        iv_avatar = (ImageView) headView.findViewById(R.id.iv_avatar);
        tv_group_name = (TextView) headView.findViewById(R.id.tv_group_name);
        tv_member_count = (TextView) headView.findViewById(R.id.tv_member_count);
        tv_group_created = (TextView) headView.findViewById(R.id.tv_group_created);
        sw_group_notification = (SwitchButton) headView.findViewById(R.id.sw_group_notification);
        sw_group_top = (SwitchButton) headView.findViewById(R.id.sw_group_top);
        sw_group_notification.setOnCheckedChangeListener(this);
        sw_group_top.setOnCheckedChangeListener(this);
        adapter = new GroupMembersAdapter(visitActivity());
        adapter.setHeadView(headView);
        rv_members.setAdapter(adapter);
        adapter.setItemClickListener(this);
    }


    private void initDatas() {
        groupId = getIntent().getStringExtra("GROUP_ID");
        // Starts the load chain, and nothing else is fetched until refreshGroupInfo is called.
        _presenter.getGroupList(groupId);
    }

    /**
     * Called from refreshGroupInfo, so switch states are read only after the group arrives. A null
     * conversation or an error leaves a switch at its layout default, and notification is on only
     * for DO_NOT_DISTURB.
     */
    private void initSwitchButtonStatus() {
        RongIM.getInstance().getConversation(Conversation.ConversationType.GROUP, groupId, new RongIMClient.ResultCallback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                if (conversation != null) {
                    sw_group_top.setChecked(conversation.isTop());
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
        RongIM.getInstance().getConversationNotificationStatus(Conversation.ConversationType.GROUP, groupId, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
            @Override
            public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                if (conversationNotificationStatus == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB) {
                    sw_group_notification.setChecked(true);
                } else {
                    sw_group_notification.setChecked(false);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }


    private void initHeaderDatas(Groups groups) {
        // A null group leaves the header's placeholders in place, and the creation text is the
        // fixed prefix followed by groups.created exactly as received.
        if (groups != null) {
            Glide.with(visitActivity())
                    .load(groups.group_avatar)
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.group_header_bg)
                            .error(R.mipmap.group_header_bg))
                    .into(iv_avatar);
            tv_group_name.setText(groups.group_name);
            tv_group_created.setText("创建于 " + groups.created);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_setting;
    }

    @Override
    protected GroupSettingPresenter createPresenter() {
        return new GroupSettingPresenter();
    }

    @Override
    public void refreshGroupInfo(Groups groups) {
        // Storing the group here is what lets the switch handler write settings, and members are
        // requested with groups.id from the answer rather than the groupId from the intent.
        this.groups = groups;
        initHeaderDatas(groups);
        initSwitchButtonStatus();
        _presenter.getMembers(groups.id);
    }

    @Override
    public void refreshGroupMember(List<GroupMember> memberList) {
        // The member count is the size of the returned list, so 12 members show as "12", and the
        // list replaces the adapter's items.
        tv_member_count.setText(memberList.size() + "");
        adapter.updateItems(memberList);
    }

    @Override
    public void finishActivity() {
        // Result code 501 with an empty intent tells the caller that the page ended through this
        // callback.
        setResult(501, new Intent());
        finish();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int id = compoundButton.getId();
        if (id == R.id.sw_group_notification) {
            // Switch changes made while groups is still null are ignored and not written anywhere.
            if (groups != null) {
                OperationRong.setConverstionNotif(visitActivity(), Conversation.ConversationType.GROUP, groupId, isChecked);
            }
        } else if (id == R.id.sw_group_top) {
            if (groups != null) {
                OperationRong.setConversationTop(visitActivity(), Conversation.ConversationType.GROUP, groupId, isChecked);
            }
        }
    }

    @Override
    public void onItemClick(View view, Object item, int position, int eventType) {
        // Items are expected to be GroupMember. The member's user id is both the private chat target
        // and the friend_id extra.
        GroupMember member = (GroupMember) item;
        // The conversation title is the member's name, and the bundle passes the name and avatar
        // along with the id.
        Bundle bundle = new Bundle();
        bundle.putString("friend_id", member.user_id);
        bundle.putString("FRIEND_NAME", member.user_name);
        bundle.putString("FRIEND_AVATAR", member.user_avatar);
        RongIM.getInstance().startConversation(visitActivity(), Conversation.ConversationType.PRIVATE, member.user_id, member.user_name, bundle);
    }
}
