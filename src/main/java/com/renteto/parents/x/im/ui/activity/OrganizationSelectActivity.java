/*
 * Lets the user walk down an organization tree and pick contacts for a new group. A launch without
 * an organization record is treated as the root: initData asks the presenter with an empty id, and
 * the reply arrives through refreshMembers. A launch with a record shows that record at once.
 * Tapping a sub-organization opens another instance of this screen for it. Tapping a contact flips
 * its selection flag and adds it to or removes it from the static OrganizationEvent.friendList,
 * which every stacked instance shares. The toolbar's right button hands that shared list to group
 * creation.
 */
package com.renteto.parents.x.im.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.renteto.parents.api.dao.Friend;
import com.renteto.parents.api.response.OrganizationResponse;
import com.renteto.parents.common.utils.TipToast;
import com.renteto.parents.x.R;
import com.renteto.parents.x.im.entity.OrganizationInfo;
import com.renteto.parents.x.im.event.OrganizationEvent;
import com.renteto.parents.x.im.ui.adapter.OrganizationSelectAdapter;
import com.renteto.parents.x.im.ui.adapter.listener.RecyclerViewItemClickListener;
import com.renteto.parents.x.im.ui.presenter.OrganizationSelectPresenter;
import com.renteto.parents.x.im.ui.view.OrganizationSelectView;
import com.renteto.parents.x.im.utils.ActManager;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

public class OrganizationSelectActivity extends BaseMvpActivity<OrganizationSelectView, OrganizationSelectPresenter> implements OrganizationSelectView, RecyclerViewItemClickListener {
    private RecyclerView rv_organization;
    private String title;
    /**
     * Organization node read from the "ORGANIZATION" extra; null marks this instance as the root
     * level.
     */
    private OrganizationResponse.ResultBean.DataBean dataBean;
    private boolean isRoot;
    private OrganizationSelectAdapter adapter;
    /**
     * The single item the adapter displays. It is built from dataBean or replaced by
     * refreshMembers, and contact taps then change it in place.
     */
    private OrganizationInfo organizationInfo;
    private ActManager actManager;

    /**
     * Root entry: no "ORGANIZATION" extra is added, so initData takes the presenter path.
     */
    public static void startFrom(Activity resource, String title) {
        Intent intent = new Intent(resource, OrganizationSelectActivity.class);
        intent.putExtra("TITLE", title);
        resource.startActivity(intent);
    }

    /**
     * Sub-level entry: the node travels as a Parcelable extra and is shown without any request.
     */
    public static void startFrom(Activity resource, String title, OrganizationResponse.ResultBean.DataBean data) {
        Intent intent = new Intent(resource, OrganizationSelectActivity.class);
        intent.putExtra("TITLE", title);
        intent.putExtra("ORGANIZATION", data);
        resource.startActivity(intent);
    }

    @Override
    protected void onViewCreated() {
        // Order matters: initData hands items to the adapter that initViews creates.
        initViews();
        initData();
    }

    private void initViews() {
        rv_organization = (RecyclerView) findViewById(R.id.rv_organization);
        RecyclerView.LayoutManager manager = new LinearLayoutManager(visitActivity(), LinearLayoutManager.VERTICAL, false);
        rv_organization.setLayoutManager(manager);
        adapter = new OrganizationSelectAdapter(visitActivity());
        rv_organization.setAdapter(adapter);
        adapter.setItemClickListener(this);
        ((ToolbarWrapper) toolbar).getRightTextButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the static shared list, so contacts picked on deeper levels count here
                // too. A null or empty list only shows a tip and opens nothing.
                if (OrganizationEvent.friendList == null || OrganizationEvent.friendList.size() == 0) {
                    TipToast.shortTip("请先选择人员再建群");
                } else {
                    CreateGroupActivity.startForm(visitActivity(), "新建群组", OrganizationEvent.friendList);
                }
            }
        });
    }

    private void initData() {
        Intent intent = getIntent();
        title = intent.getStringExtra("TITLE");
        dataBean = intent.getParcelableExtra("ORGANIZATION");
        actManager = ActManager.getActManager();
        actManager.addActivity(this);
        if (dataBean == null) {
            isRoot = true;
            // The root asks the presenter with an empty id; the adapter stays empty until
            // refreshMembers is called.
            _presenter.getOrganization("");
        } else {
            isRoot = false;
            // The adapter always gets a one-element list holding the whole node it should render.
            List<OrganizationInfo> infoList = new ArrayList<>();
            organizationInfo = new OrganizationInfo(dataBean);
            infoList.add(organizationInfo);
            adapter.updateItems(infoList);
        }
        // A null or empty title leaves the toolbar's centre title as the layout set it.
        if (!TextUtils.isEmpty(title)) {
            ((ToolbarWrapper) toolbar).setCenterTitle(title);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_organization_select;
    }

    @Override
    protected OrganizationSelectPresenter createPresenter() {
        return new OrganizationSelectPresenter();
    }

    @Override
    public void refreshMembers(OrganizationInfo info) {
        List<OrganizationInfo> infoList = new ArrayList<>();
        organizationInfo = info;
        infoList.add(organizationInfo);
        adapter.updateItems(infoList);
    }

    @Override
    public void onItemClick(View view, Object o, int position, int eventType) {
        // Any eventType other than 0 or 1 is ignored.
        if (eventType == 0) {//组织机构
            OrganizationResponse.ResultBean.DataBean data = (OrganizationResponse.ResultBean.DataBean) o;
            // Each tap stacks a new instance, so the back stack grows by one screen per level and
            // each level's Back returns to its parent.
            startFrom(this, data.name, data);
        } else if (eventType == 1) {//联系人
            Friend friend = (Friend) o;
            // On the root, taps that arrive before refreshMembers has run are dropped, because
            // organizationInfo is still null.
            if (organizationInfo != null) {
                // Matches by id and then edits the stored entry, not the clicked object. The break
                // stops at the first match, so only the first of several entries with the same id
                // is toggled.
                for (int i = 0; i < organizationInfo.getUser_info().size(); i++) {
                    if (friend.getId().equals(organizationInfo.getUser_info().get(i).getId())) {
                        // Only "1" counts as selected; any other value, null included, counts as
                        // unselected. For example, null becomes "1" and the contact is added; a
                        // second tap turns it into "2" and removes the contact.
                        if ("1".equals(friend.getIsSelect())) {
                            organizationInfo.getUser_info().get(i).setIsSelect("2");
                            OrganizationEvent.removeFriend(organizationInfo.getUser_info().get(i));
                        } else {
                            organizationInfo.getUser_info().get(i).setIsSelect("1");
                            OrganizationEvent.addFriend(organizationInfo.getUser_info().get(i));
                        }
                        break;
                    }
                }
                // Rebinds the same single node so the toggled flag is redrawn.
                List<OrganizationInfo> infoList = new ArrayList<>();
                infoList.add(organizationInfo);
                adapter.updateItems(infoList);
            }
        }
    }
}
