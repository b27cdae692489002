/*
 * Collects a group name for members already chosen on earlier screens. The title and selected
 * friends arrive through the intent and are shown in a three-column grid with a count. Tapping the
 * toolbar's right text checks the name and list, then asks the presenter to create the group. When
 * the presenter calls toGroupConversation, a RongIM group chat opens, with the Groups object
 * passed as "GROUPS" for ConversationActivity. Every activity registered with ActManager is then
 * finished.
 */
package com.renteto.parents.x.im.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renteto.parents.api.dao.Friend;
import com.renteto.parents.api.dao.Groups;
import com.renteto.parents.common.utils.TipToast;
import com.renteto.parents.x.R;
import com.renteto.parents.x.im.ui.adapter.CreateGroupMembersAdapter;
import com.renteto.parents.x.im.ui.presenter.CreateGroupPresenter;
import com.renteto.parents.x.im.ui.view.CreateGroupView;
import com.renteto.parents.x.im.utils.ActManager;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建群组
 */

public class CreateGroupActivity extends BaseMvpActivity<CreateGroupView, CreateGroupPresenter> implements CreateGroupView {
    private RecyclerView rv_members;
    private EditText et_group_name;
    private TextView tv_select_count;
    private CreateGroupMembersAdapter adapter;
    private ActManager actManager;
    private List<Friend> friendList;

    public static void startForm(Activity context, String title, List<Friend> friendList) {
        Intent intent = new Intent(context, CreateGroupActivity.class);
        intent.putExtra("TITLE", title);
        // The cast needs friendList to really be an ArrayList; any other List type throws
        // ClassCastException.
        intent.putParcelableArrayListExtra("FRIEND_LIST", (ArrayList<? extends Parcelable>) friendList);
        context.startActivity(intent);
    }

    @Override
    protected void onViewCreated() {
        initView();
        initData();
    }

    private void initView() {
        et_group_name = (EditText) findViewById(R.id.et_group_name);
        tv_select_count = (TextView) findViewById(R.id.tv_select_count);
        rv_members = (RecyclerView) findViewById(R.id.rv_members);
        ((ToolbarWrapper) toolbar).getRightTextButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is checked before the members. Only a null list is rejected, so an
                // empty list still reaches createGroup.
                if (TextUtils.isEmpty(et_group_name.getText().toString())) {
                    TipToast.shortTip("请输入群组名称");
                } else if (friendList == null) {
                    TipToast.shortTip("群组成员不能为空");

                } else {
                    _presenter.createGroup(et_group_name.getText().toString(), friendList);
                }
            }
        });
    }

    private void initData() {
        actManager = ActManager.getActManager();
        actManager.addActivity(this);
        // The FRIEND_LIST extra must be present, because its size is read for the member count
        // below.
        friendList = getIntent().getParcelableArrayListExtra("FRIEND_LIST");
        String title = getIntent().getStringExtra("TITLE");
        // A missing or empty TITLE falls back to the default creation title.
        if (TextUtils.isEmpty(title)) {
            title = "创建群组";
        }
        ((ToolbarWrapper) toolbar).setCenterTitle(title);
        tv_select_count.setText("群组成员：" + friendList.size());
        // The members are shown three per row.
        RecyclerView.LayoutManager manager = new GridLayoutManager(visitActivity(), 3);
        rv_members.setLayoutManager(manager);
        adapter = new CreateGroupMembersAdapter(visitActivity());
        rv_members.setAdapter(adapter);
        adapter.updateItems(friendList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_group;
    }

    @Override
    protected CreateGroupPresenter createPresenter() {
        return new CreateGroupPresenter();
    }

    @Override
    public void toGroupConversation(Groups group) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("GROUPS", group);
        RongIM.getInstance().startConversation(visitActivity(), Conversation.ConversationType.GROUP, group.id, group.group_name, bundle);
        // This closes every activity registered with ActManager, including this one and
        // AddGroupMembersActivity. The conversation just started stays open.
        actManager.finishAllActivity();
    }
}
