/*
 * Shows an organization tree one level per screen, and lets the user open a chat with a member or
 * pick a member as a card. Started without an organization, the screen is the root: it asks the
 * presenter to load the top level, which comes back through refreshMembers. Started with an
 * organization, it shows that node directly. Tapping a sub-unit (type 0) opens another instance of
 * this screen for that node. Tapping a member (type 1) either starts a private RongIM conversation
 * or, in card mode, asks for confirmation, stores the friend in OrganizationEvent.friend and calls
 * ActManager.finishAllActivity. When the root screen finishes, it returns that friend with result
 * code 94.
 */
package com.renteto.parents.x.im.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.renteto.parents.api.dao.Friend;
import com.renteto.parents.api.response.OrganizationResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.im.entity.OrganizationInfo;
import com.renteto.parents.x.im.event.OrganizationEvent;
import com.renteto.parents.x.im.ui.adapter.OrganizationAdapter;
import com.renteto.parents.x.im.ui.adapter.listener.RecyclerViewItemClickListener;
import com.renteto.parents.x.im.ui.presenter.OrganizationPresenter;
import com.renteto.parents.x.im.ui.view.OrganizationView;
import com.renteto.parents.x.im.utils.ActManager;
import com.renteto.parents.x.widget.SimpleTipDialog;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class OrganizationActivity extends BaseMvpActivity<OrganizationView, OrganizationPresenter> implements OrganizationView, RecyclerViewItemClickListener {
    /**
     * Null only on the root screen. The root gets its content from the presenter instead of the
     * intent.
     */
    private OrganizationResponse.ResultBean.DataBean dataBean;
    private RecyclerView rv_organization;
    private OrganizationAdapter adapter;
    private String title;
    /**
     * Decides whether finish() attaches the chosen friend as the result. Only the root screen does
     * so.
     */
    private boolean isRoot = true;

    private SimpleTipDialog simpleTipDialog;
    private Friend cardFriend;
    private boolean selectCard;
    private ActManager actManager;

    /**
     * Sends no ORGANIZATION extra, so the started screen treats itself as the root.
     */
    public static void startFrom(Activity resource, String title, boolean selectCard) {
        Intent intent = new Intent(resource, OrganizationActivity.class);
        intent.putExtra("TITLE", title);
        intent.putExtra("SELECT_CARD", selectCard);
        resource.startActivity(intent);
    }

    /**
     * The extra is read back with getParcelableExtra, so data has to be Parcelable for the child
     * screen to see it.
     */
    public static void startFrom(Activity resource, String title, OrganizationResponse.ResultBean.DataBean data, boolean selectCard) {
        Intent intent = new Intent(resource, OrganizationActivity.class);
        intent.putExtra("TITLE", title);
        intent.putExtra("ORGANIZATION", data);
        intent.putExtra("SELECT_CARD", selectCard);
        resource.startActivity(intent);
    }

    @Override
    protected void onViewCreated() {
        // initView must run first, because initData may call adapter.updateItems on the adapter
        // that initView creates.
        initView();
        initData();
    }

    private void initView() {
        rv_organization = (RecyclerView) findViewById(R.id.rv_organization);
        RecyclerView.LayoutManager manager = new LinearLayoutManager(visitActivity(), LinearLayoutManager.VERTICAL, false);
        rv_organization.setLayoutManager(manager);
        adapter = new OrganizationAdapter(visitActivity());
        rv_organization.setAdapter(adapter);
        adapter.setItemClickListener(this);
    }

    private void initData() {
        Intent intent = getIntent();
        title = intent.getStringExtra("TITLE");
        dataBean = intent.getParcelableExtra("ORGANIZATION");
        selectCard = intent.getBooleanExtra("SELECT_CARD", false);
        // Every instance registers itself here, so one finishAllActivity call from the card dialog
        // reaches the whole chain of opened organization screens.
        actManager = ActManager.getActManager();
        actManager.addActivity(this);
        if (dataBean == null) {
            isRoot = true;
            // The presenter is called with an empty argument, and its answer arrives later through
            // refreshMembers.
            _presenter.getOrganization("");
        } else {
            isRoot = false;
            List<OrganizationInfo> infoList = new ArrayList<>();
            // The adapter is always given a one-element list that wraps the node passed in.
            infoList.add(new OrganizationInfo(dataBean));
            adapter.updateItems(infoList);
        }

        // The toolbar is cast to ToolbarWrapper, so a title only works when the base activity's
        // toolbar is of that type.
        if (!TextUtils.isEmpty(title)) {
            ((ToolbarWrapper) toolbar).setCenterTitle(title);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_organization;
    }


    @Override
    protected OrganizationPresenter createPresenter() {
        return new OrganizationPresenter();
    }

    @Override
    public void refreshMembers(OrganizationInfo info) {
        List<OrganizationInfo> infoList = new ArrayList<>();
        infoList.add(info);
        adapter.updateItems(infoList);
    }

    /**
     * Non-root screens finish without a result. The root sends whatever OrganizationEvent.friend
     * holds at this moment, which is the value the card dialog last set in that static field.
     */
    @Override
    public void finish() {
        if (isRoot) {
            Intent intent = new Intent();
            intent.putExtra("FRIEND", OrganizationEvent.friend);
            setResult(94, intent);
        }
        super.finish();
    }

    @Override
    public void onItemClick(View view, Object data, int position, int type) {
        // Any other type value is ignored.
        if (type == 0) {
            OrganizationResponse.ResultBean.DataBean dataBean = (OrganizationResponse.ResultBean.DataBean) data;
            OrganizationActivity.startFrom(this, dataBean.name, dataBean, selectCard);
        } else if (type == 1) {
            final Friend friend = (Friend) data;
            if (selectCard) {
                // The dialog is built once and reads cardFriend through the field, not the local
                // variable. A later tap on a different member therefore sends that member, not the
                // first one.
                cardFriend = friend;
                if (simpleTipDialog == null) {
                    simpleTipDialog = new SimpleTipDialog.Builder().attach(visitActivity()).tipMsg("是否发送此名片").leftButtonText("否").rightButtonText("是").
                            delegate(new SimpleTipDialog.SimpleRightClickDelegate() {
                                @Override
                                public void onRightClick(DialogInterface dialog) {
                                    // The friend is stored before the screens are finished, so the
                                    // root's finish() can put it into its result.
                                    OrganizationEvent.friend = cardFriend;
                                    actManager.finishAllActivity();
                                    dialog.dismiss();
                                }
                            }).
                            create();
                }
                simpleTipDialog.show();
            } else {
                Bundle bundle = new Bundle();
                bundle.putParcelable("FRIEND", friend);
                // The friend also travels in the bundle under "FRIEND", beside the id and name
                // used to open the private conversation.
                RongIM.getInstance().startConversation(this, Conversation.ConversationType.PRIVATE, friend.getId(), friend.getName(), bundle);
            }
        }
    }
}
