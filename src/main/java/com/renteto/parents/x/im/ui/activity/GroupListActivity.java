/*
 * Lists the current student's groups and opens a group chat when one is tapped. On creation it
 * sets up a vertical RecyclerView and asks the presenter for the groups of the student stored in
 * SpsActions, and the presenter answers through refreshGroupList. A non-empty answer replaces the
 * local group table and fills the list. An empty answer shows the empty page instead.
 */
package com.renteto.parents.x.im.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.renteto.parents.api.dao.Groups;
import com.renteto.parents.api.dao.core.DbTools;
import com.renteto.parents.api.dao.utils.GroupsHelper;
import com.renteto.parents.x.R;
import com.renteto.parents.x.im.ui.adapter.GroupListAdapter;
import com.renteto.parents.x.im.ui.adapter.listener.RecyclerViewItemClickListener;
import com.renteto.parents.x.im.ui.presenter.GroupListPresenter;
import com.renteto.parents.x.im.ui.view.GroupListView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.utils.SpsActions;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.List;

/**
 * 群列表页面
 */
public class GroupListActivity extends BaseMvpActivity<GroupListView, GroupListPresenter> implements GroupListView, RecyclerViewItemClickListener {
    private RecyclerView rv_groups;
    private GroupListAdapter adapter;
    private EmptyPageLayout emptyPage;

    public static void startFrom(Activity resource) {
        Intent intent = new Intent(resource, GroupListActivity.class);
        resource.startActivity(intent);
    }

    @Override
    protected void onViewCreated() {
        rv_groups = (RecyclerView) findViewById(R.id.rv_groups);
        emptyPage = (EmptyPageLayout) findViewById(R.id.emptyPage);
        LinearLayoutManager manager = new LinearLayoutManager(visitActivity(), LinearLayoutManager.VERTICAL, false);
        rv_groups.setLayoutManager(manager);
        adapter = new GroupListAdapter(visitActivity());
        rv_groups.setAdapter(adapter);
        adapter.setItemClickListener(this);
        // The request is keyed by the stored student's id, and its result arrives asynchronously
        // in refreshGroupList.
        _presenter.getGroupList(SpsActions.getStudent().student_id);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_list;
    }

    @Override
    protected GroupListPresenter createPresenter() {
        return new GroupListPresenter();
    }

    @Override
    public void refreshGroupList(List<Groups> groupList) {
        if (groupList != null && groupList.size() > 0) {
            // Clearing the table first makes the local cache hold exactly the returned groups, so
            // any group missing from the answer is dropped. For example, if three groups come
            // back, the table holds three rows afterwards.
            GroupsHelper groupsHelper = DbTools.getGroupsHelper();
            groupsHelper.deleteAll();
            for (Groups groups : groupList) {
                groupsHelper.saveOrUpdate(groups);
            }
            rv_groups.setVisibility(View.VISIBLE);
            emptyPage.setVisibility(View.GONE);
            adapter.updateItems(groupList);
        } else {
            // A null or empty result hides the list but leaves the local group table as it was.
            rv_groups.setVisibility(View.GONE);
            emptyPage.openEmptyPage();
            emptyPage.setMessageText("暂无群组");
            emptyPage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(View view, Object item, int position, int eventType) {
        Groups groups = (Groups) item;
        // Member sync for the tapped group starts before the chat opens, and the Groups object
        // travels to the conversation screen under the GROUPS key.
        _presenter.synGroupUser(groups.id, groups.group_name);
        Bundle bundle = new Bundle();
        bundle.putParcelable("GROUPS", groups);
        RongIM.getInstance().startConversation(visitActivity(), Conversation.ConversationType.GROUP, groups.id, groups.group_name, bundle);
    }
}
