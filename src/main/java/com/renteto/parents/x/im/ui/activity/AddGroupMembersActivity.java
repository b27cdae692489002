/*
 * Shows a selectable list of contacts for adding people to a group. The adapter is filled at once
 * from the friends stored locally. The presenter is then asked for the parent's contacts from the
 * server. When fillContacts receives a non-empty result, it replaces the list and saves each
 * contact locally. A header row opens organization selection, passing along the current
 * organization text. Finishing clears OrganizationEvent's friend selection first.
 */
package com.renteto.parents.x.im.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renteto.parents.api.dao.Friend;
import com.renteto.parents.api.dao.core.DbTools;
import com.renteto.parents.api.dao.utils.FriendHelper;
import com.renteto.parents.api.response.MyAcquaintancesResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.im.event.OrganizationEvent;
import com.renteto.parents.x.im.ui.adapter.SelectFriendListAdapter;
import com.renteto.parents.x.im.ui.presenter.AddGroupMembersPresenter;
import com.renteto.parents.x.im.ui.view.AddGroupMembersView;
import com.renteto.parents.x.im.utils.ActManager;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * des:添加群成员
 */

public class AddGroupMembersActivity extends BaseMvpActivity<AddGroupMembersView, AddGroupMembersPresenter> implements View.OnClickListener, AddGroupMembersView {
    private View mHeadView;
    private ListView lv_contacts;
    private SelectFriendListAdapter mFriendListAdapter;
    private FriendHelper friendHelper;
    private List<Friend> friends;
    private ActManager actManager;
    private TextView tv_organization;
    private TextView tv_member_count;


    public static void startFrom(Activity resource) {
        Intent intent = new Intent(resource, AddGroupMembersActivity.class);
        resource.startActivity(intent);
    }


    @Override
    protected void onViewCreated() {
        // initViews must run first, because initDatas feeds friends into mFriendListAdapter, which
        // initViews creates.
        initViews();
        initDatas();

    }

    private void initViews() {
        lv_contacts = (ListView) findViewById(R.id.lv_contacts);

        // The header is inflated without a parent; the list view adopts it through addHeaderView.
        mHeadView = LayoutInflater.from(this).inflate(R.layout.item_contact_list_header, null);
        RelativeLayout groupLayout = (RelativeLayout) mHeadView.findViewById(R.id.re_groups);
        RelativeLayout organizationLayout = (RelativeLayout) mHeadView.findViewById(R.id.rl_organization);
        tv_organization = ((TextView) mHeadView.findViewById(R.id.tv_organization));
        // The groups row of the shared header layout is hidden here, and only the organization row
        // gets a click handler.
        groupLayout.setVisibility(View.GONE);
        organizationLayout.setOnClickListener(this);
        lv_contacts.addHeaderView(mHeadView);
        // The adapter starts with a null list; updateListView supplies data in initDatas and again
        // in fillContacts.
        mFriendListAdapter = new SelectFriendListAdapter(this, null);
        lv_contacts.setAdapter(mFriendListAdapter);

    }

    private void initDatas() {
        actManager = ActManager.getActManager();
        // Registering lets ActManager.finishAllActivity, which CreateGroupActivity calls after a
        // group is created, close this screen too.
        actManager.addActivity(this);
        friendHelper = DbTools.getFriendHelper();
        // The locally stored friends are shown immediately, so the screen is not empty while
        // getMyContacts is in flight.
        friends = friendHelper.queryAll();
        mFriendListAdapter.updateListView(friends);
        _presenter.getMyContacts(RenteToParent.getParentId());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_group_members;
    }

    @Override
    protected AddGroupMembersPresenter createPresenter() {
        return new AddGroupMembersPresenter();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_organization:
                OrganizationSelectActivity.startFrom(visitActivity(), tv_organization.getText().toString());
                break;

        }
    }

    @Override
    public void fillContacts(MyAcquaintancesResponse response) {
        // A null or empty server result leaves the locally loaded list on screen.
        if (response.result != null && response.result.size() > 0) {
            friends = new ArrayList<>();
            for (MyAcquaintancesResponse.ResultDatas resultBean : response.result) {
                Friend newFriend = new Friend(resultBean.toUserId, resultBean.toUserName, resultBean.toUserAvatar, resultBean.toUserRemarkName, "", resultBean.user_type, resultBean.merchant_id);
                friends.add(newFriend);
                // Each server contact is saved or updated in the local store, so the next visit's
                // queryAll already shows it.
                friendHelper.saveOrUpdate(newFriend);
            }
            mFriendListAdapter.updateListView(friends);
        }
    }

    @Override
    public void finish() {
        // The selection is cleared before the normal finish, so it is reset whenever this screen
        // closes through finish().
        OrganizationEvent.clearAllFriend();
        super.finish();
    }
}
