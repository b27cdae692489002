/*
 * Shows a one-to-one chat partner's profile and lets the user change settings for that private
 * conversation: do-not-disturb, pinning to the top, the remark name, and clearing the chat
 * history. On creation it wires the views first. It then reads the target id from the intent, asks
 * the presenter for the friend's details, and queries RongIM for the conversation's current top
 * and notification state to set both switches. The presenter answers through refreshUserInfo,
 * which fills the header and caches the Friend that the remark-name screen needs. That screen's
 * result comes back through onActivityResult and goes through the same fill.
 */
package com.renteto.parents.x.im.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.renteto.parents.api.dao.Friend;
import com.renteto.parents.x.R;
import com.renteto.parents.x.im.ui.presenter.FriendSettingPresenter;
import com.renteto.parents.x.im.ui.view.FriendSettingView;
import com.renteto.parents.x.im.utils.OperationRong;
import com.renteto.parents.x.im.widget.SelectableRoundedImageView;
import com.renteto.parents.x.im.widget.SwitchButton;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/**
 * 好友设置页面
 */
public class FriendSettingActivity extends BaseMvpActivity<FriendSettingView, FriendSettingPresenter> implements CompoundButton.OnCheckedChangeListener, FriendSettingView {
    private SelectableRoundedImageView iv_avatar;
    private TextView tv_name;
    private SwitchButton sw_friend_notification, sw_friend_top;
    private String targetId;
    private TextView tv_display_name;
    /**
     * Null until the presenter or the remark-name screen delivers a Friend, and the remark-name
     * row does nothing while it is null.
     */
    private Friend friend;

    /**
     * Opens this screen for the given target id with request code 97, so the caller can tell its
     * result apart in its own onActivityResult.
     */
    public static void startFrom(Activity resource, String mTargetId) {
        Intent intent = new Intent(resource, FriendSettingActivity.class);
        intent.putExtra("TARGET_ID", mTargetId);
        resource.startActivityForResult(intent, 97);
    }

    @Override
    protected void onViewCreated() {
        // Views must exist before initDatas, because its asynchronous callbacks write into the
        // switches and text views.
        initViews();
        initDatas();
    }

    private void initViews() {
        iv_avatar = (SelectableRoundedImageView) findViewById(R.id.iv_avatar);
        tv_name = (TextView) findViewById(R.id.tv_name);
        sw_friend_notification = (SwitchButton) findViewById(R.id.sw_friend_notification);
        sw_friend_top = (SwitchButton) findViewById(R.id.sw_friend_top);
        sw_friend_notification.setOnCheckedChangeListener(this);
        sw_friend_top.setOnCheckedChangeListener(this);
        tv_display_name = (TextView) findViewById(R.id.tv_display_name);
        // The remark name is edited on its own screen, which answers request 99 with result 98.
        findViewById(R.id.rl_display_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (friend != null) {
                    SetDisplayNameActivity.startFrom(visitActivity(), friend.getDisplayName(), friend);
                }
            }
        });
        findViewById(R.id.tv_clear_history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears only the local private conversation with targetId, and the toast reports
                // either success or the RongIM error message.
                RongIM.getInstance().clearMessages(Conversation.ConversationType.PRIVATE, targetId, new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        toastMsg("聊天记录已清空");
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        toastMsg("清空失败：" + errorCode.getMessage());
                    }
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request or result code, including a cancelled edit, leaves the shown friend
        // unchanged.
        if (requestCode == 99 && resultCode == 98) {
            setUserUI((Friend) data.getParcelableExtra("FRIEND"));
        }
    }

    private void initDatas() {
        // targetId serves both as the presenter's lookup key and as the RongIM private
        // conversation id, so it has to be set before the calls below.
        targetId = getIntent().getStringExtra("TARGET_ID");
        _presenter.getUserInfo(targetId);
        RongIM.getInstance().getConversation(Conversation.ConversationType.PRIVATE, targetId, new RongIMClient.ResultCallback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                if (conversation != null) {
                    // A null conversation leaves the top switch at its layout default, and errors
                    // are ignored in the same way.
                    sw_friend_top.setChecked(conversation.isTop());
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
        RongIM.getInstance().getConversationNotificationStatus(Conversation.ConversationType.PRIVATE, targetId, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
            @Override
            public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                // The switch is on only for DO_NOT_DISTURB and off for every other status, while
                // an error leaves it at its layout default.
                if (conversationNotificationStatus == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB) {
                    sw_friend_notification.setChecked(true);
                } else {
                    sw_friend_notification.setChecked(false);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_friend_setting;
    }

    @Override
    protected FriendSettingPresenter createPresenter() {
        return new FriendSettingPresenter();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The switch id picks the setting, and each change goes straight through OperationRong for
        // the private conversation with targetId, with isChecked as the new value.
        int id = compoundButton.getId();
        if (id == R.id.sw_friend_notification) {
            OperationRong.setConverstionNotif(visitActivity(), Conversation.ConversationType.PRIVATE, targetId, isChecked);
        } else if (id == R.id.sw_friend_top) {
            OperationRong.setConversationTop(visitActivity(), Conversation.ConversationType.PRIVATE, targetId, isChecked);
        }
    }

    private void setUserUI(Friend friend) {
        // Caching the Friend here is what enables the remark-name row and gives it the current
        // display name to start from.
        this.friend = friend;
        tv_name.setText(friend.getName());
        tv_display_name.setText(friend.getDisplayName());
        // The default portrait is shown while loading and again if the portrait URI fails to load.
        Glide.with(visitActivity())
                .load(friend.getPortraitUri())
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.de_default_portrait)
                        .error(R.mipmap.de_default_portrait))
                .into(iv_avatar);
    }

    @Override
    public void refreshUserInfo(Friend friend) {
        setUserUI(friend);
    }
}
