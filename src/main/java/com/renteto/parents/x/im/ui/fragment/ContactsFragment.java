/*
 * Shows the contacts for the current parent id in a ListView, under a header with group and
 * organization entries, and lets a contact be opened in a private chat or sent to the presenter
 * for removal. onAttach creates the ContactsPresenter before onCreateView builds the views and
 * loads data, since the refresh listener and initDatas both call it. The list first shows contacts
 * cached in the local database, then fillContacts replaces both the cache and the list with the
 * server result. Because the header takes list position 0, the click handlers subtract one to
 * index the friends list.
 */
package com.renteto.parents.x.im.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.api.dao.Friend;
import com.renteto.parents.api.dao.core.DbTools;
import com.renteto.parents.api.dao.utils.FriendHelper;
import com.renteto.parents.api.response.MyAcquaintancesResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.im.ui.activity.GroupListActivity;
import com.renteto.parents.x.im.ui.activity.OrganizationActivity;
import com.renteto.parents.x.im.ui.adapter.FriendListAdapter;
import com.renteto.parents.x.im.ui.presenter.ContactsPresenter;
import com.renteto.parents.x.im.ui.view.ContactsView;
import com.renteto.parents.x.widget.SimpleTipDialog;
import com.renteto.parents.x.wrapper.RenteToParent;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class ContactsFragment extends Fragment implements View.OnClickListener, ContactsView, AdapterView
        .OnItemClickListener, AdapterView.OnItemLongClickListener {
    private SwipeToLoadLayout swipeToLoadLayout;
    private ContactsPresenter _presenter;
    private ListView swipe_target;
    private TextView tv_organization;
    private FriendListAdapter mFriendListAdapter;
    private View mHeadView;
    private View view;
    private FriendHelper friendHelper;
    private LinearLayout ll_tip;

    /**
     * Indexed by list position minus one in the click handlers, so it must hold the same contacts
     * the adapter was last given.
     */
    private List<Friend> friends;
    /**
     * Built on the first long press and reused afterwards.
     */
    private SimpleTipDialog simpleTipDialog;
    // list position of the contact the reused delete dialog refers to
    private int removePosition;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_contacts, container, false);
        initViews();
        initDatas();
        return view;
    }

    private void initViews() {
        swipe_target = view.findViewById(R.id.swipe_target);
        swipeToLoadLayout = (SwipeToLoadLayout) view.findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setLoadMoreEnabled(false);
        // The header is added with addHeaderView before setAdapter, which older platform versions
        // require, and it becomes position 0 of the ListView.
        mHeadView = LayoutInflater.from(getActivity()).inflate(R.layout.item_contact_list_header, null);
        RelativeLayout groupLayout = mHeadView.findViewById(R.id.re_groups);
        RelativeLayout organizationLayout = mHeadView.findViewById(R.id.rl_organization);
        LinearLayout ll_organization = mHeadView.findViewById(R.id.ll_organization);
        ll_tip = mHeadView.findViewById(R.id.ll_tip);
        ll_organization.setVisibility(View.GONE);
        tv_organization = mHeadView.findViewById(R.id.tv_organization);
        groupLayout.setOnClickListener(this);
        organizationLayout.setOnClickListener(this);
        swipe_target.addHeaderView(mHeadView);
        // Starts with no data; initDatas fills it right after initViews returns.
        mFriendListAdapter = new FriendListAdapter(getActivity(), null);
        swipe_target.setAdapter(mFriendListAdapter);

        swipe_target.setOnItemClickListener(this);
        swipe_target.setOnItemLongClickListener(this);

        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull re-requests the contacts; refreshCompleted stops the indicator.
                _presenter.getMyContacts(RenteToParent.getParentId());
            }
        });
    }

    private void initDatas() {
        friendHelper = DbTools.getFriendHelper();
        // Cached contacts show at once, before the server result arrives through fillContacts.
        friends = friendHelper.queryAll();
        mFriendListAdapter.updateListView(friends);
        _presenter.getMyContacts(RenteToParent.getParentId());

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _presenter = new ContactsPresenter();
        _presenter.attachView(this);
    }

    @Override
    public String host() {
        return null;
    }

    @Override
    public void fillContacts(MyAcquaintancesResponse myAcquaintancesResponse) {
        friends = new ArrayList<>();
        if (myAcquaintancesResponse.result != null && myAcquaintancesResponse.result.size() > 0) {
            for (MyAcquaintancesResponse.ResultDatas resultBean : myAcquaintancesResponse.result) {
                // Each server entry is mapped to a Friend from its id, name, avatar, remark name,
                // user type and merchant id.
                Friend newFriend = new Friend(resultBean.toUserId, "", resultBean.toUserName, resultBean.toUserAvatar,
                        resultBean.toUserRemarkName, "", "2", resultBean.user_type, resultBean.merchant_id);
                friends.add(newFriend);
            }
            // The cache is cleared before saving, so contacts no longer returned by the server do
            // not remain locally.
            friendHelper.deleteAll();
            friendHelper.save(friends);
            mFriendListAdapter.updateListView(friends);
        } else {
            // A missing or empty result clears the cache and shows the new empty list.
            friendHelper.deleteAll();
            mFriendListAdapter.updateListView(friends);
        }
    }

    @Override
    public void refreshContacts(String id, String displayName, String isDelete) {
        // Only the first Friend with a matching id is renamed, and only when isDelete is "2" and
        // the name is non-empty; the list is redrawn even when nothing changed.
        if (friends != null) {
            for (int i = 0; i < friends.size(); i++) {
                if (TextUtils.equals(id, friends.get(i).getId())) {
                    if ("2".equals(isDelete) && !TextUtils.isEmpty(displayName)) {
                        friends.get(i).setDisplayName(displayName);
                    }
                    break;
                }
            }
            mFriendListAdapter.updateListView(friends);
        }
    }

    @Override
    public void refreshCompleted() {
        swipeToLoadLayout.setRefreshing(false);
    }

    /**
     * Toasts and progress dialogs requested through ContactsView are ignored by this screen.
     */
    @Override
    public void toastMsg(@NonNull String msg) {

    }

    @Override
    public void toastMsg(int msgResId) {

    }

    @Override
    public void processingDialog() {

    }

    @Override
    public void processingDialog(int msgResId) {

    }

    @Override
    public void dismissProcessingDialog() {

    }

    @Override
    public Activity visitActivity() {
        return getActivity();
    }

    @Override
    public void onClick(View v) {
        // Both header rows share this listener and are told apart by view id; the organization
        // screen gets the header label's current text and false.
        if (v.getId() == R.id.re_groups) {
            GroupListActivity.startFrom(visitActivity());
        } else if (v.getId() == R.id.rl_organization) {
            OrganizationActivity.startFrom(visitActivity(), tv_organization.getText().toString(), false);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // Position 0 is the header, so contacts start at 1: position 3 opens friends.get(2).
        if (position != 0) {
            Friend friend = friends.get(position - 1);
            Bundle bundle = new Bundle();
            bundle.putString("friend_id", friend.getId());
            bundle.putString("FRIEND_NAME", friend.getName());
            bundle.putString("FRIEND_AVATAR", friend.getPortraitUri());
            // Opens a private RongIM conversation with the friend, also passing its id, name and
            // avatar in the bundle.
            RongIM.getInstance().startConversation(visitActivity(), Conversation.ConversationType.PRIVATE,
                    friend.getId(), friend.getName(), bundle);
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View itemView, final int position, long id) {
        if (position != 0) {
            // Kept in a field because the dialog and its delegate are created once; the delegate
            // reads removePosition when clicked, so each new long press retargets the same dialog.
            removePosition = position;
            if (simpleTipDialog == null) {
                simpleTipDialog = new SimpleTipDialog.Builder().attach(visitActivity()).tipMsg("是否删除该常用联系人")
                        .rightButtonText("是").leftButtonText("否").delegate(new SimpleTipDialog
                                .SimpleRightClickDelegate() {
                            @Override
                            public void onRightClick(DialogInterface dialog) {
                                // removePosition - 1 skips the header, as in onItemClick.
                                _presenter.removeFriend(RenteToParent.getParentId(), friends.get(removePosition - 1).getId
                                        (), "1");
                                dialog.dismiss();
                            }
                        }).create();
            }
            simpleTipDialog.show();
        }
        // Returning true consumes the long press, so onItemClick does not also fire; this holds
        // for the header too.
        return true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before onCreateView getView() is null, so only the base class records the hint.
        if (getView() != null) {
            getView().setVisibility(isVisibleToUser ? View.VISIBLE : View.GONE);
        }
    }
}
