package com.renteto.parents.x.im.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.renteto.parents.api.dao.Friend;
import com.renteto.parents.api.dao.Groups;
import com.renteto.parents.common.utils.StatusBarUtil;
import com.renteto.parents.x.R;
import com.renteto.parents.x.im.ui.fragment.ConversationFragmentEx;
import com.renteto.parents.x.im.ui.presenter.ConversationPresenter;
import com.renteto.parents.x.im.ui.view.ConversationView;
import com.renteto.parents.x.im.ui.view.ISendMessage;
import com.renteto.parents.x.im.utils.RongUtils;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.Locale;

/**
 * des:会话界面
 */

public class ConversationActivity extends BaseMvpActivity<ConversationView, ConversationPresenter> implements ConversationView,ISendMessage {
    private String toUserId;
    private String toUserName;
    private String toUserAvatar;
    private ToolbarWrapper toolbar;
    private String title;
    private Conversation.ConversationType mConversationType;
    private String mTargetId;
    /**
     * This flag starts false and becomes true in sendComplete; from then on sendMessage no longer
     * calls the presenter.
     */
    private boolean messageSended=false;//标记消息是否已经发送

    @Override
    protected ConversationPresenter createPresenter() {
        return new ConversationPresenter();
    }

    @Override
    protected void onViewCreated() {
        if (StatusBarUtil.switchStatusBarElementTo(this, true)) {
            StatusBarUtil.setTranslucentStatusColor(this, R.color.white);
        }
        initViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_conversation;
    }

    private void initViews() {
        toolbar = ((ToolbarWrapper) findViewById(R.id.toolbar));
        toolbar.getRightImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mConversationType is set later in initViews, before the user can tap. Types
                // other than PRIVATE and GROUP do nothing.
                if (mConversationType.equals(Conversation.ConversationType.PRIVATE)) {
                    FriendSettingActivity.startFrom(ConversationActivity.this, mTargetId);
                } else if (mConversationType.equals(Conversation.ConversationType.GROUP)) {
                    GroupSettingActivity.startFrom(ConversationActivity.this, mTargetId);
                }
            }
        });
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent = getIntent();
        // The intent must carry a data URI, for example
        // …/conversation/private?targetId=123&title=Tom. Here targetId is 123 and the title is
        // Tom.
        mTargetId = intent.getData().getQueryParameter("targetId");
        title = intent.getData().getQueryParameter("title");
        // The last path segment is upper-cased with Locale.US so it matches enum names regardless
        // of device locale, e.g. "private" becomes PRIVATE. A segment naming no type makes valueOf
        // throw IllegalArgumentException.
        mConversationType = Conversation.ConversationType.valueOf(intent.getData().getLastPathSegment().toUpperCase(Locale.US));
        toolbar.setCenterTitle(title);
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            if (mConversationType.equals(Conversation.ConversationType.PRIVATE)) {
                toUserId = bundle.getString("friend_id");
                toUserName = bundle.getString("FRIEND_NAME");
                toUserAvatar = bundle.getString("FRIEND_AVATAR");
                // Screens that open the chat with a whole Friend (teacher page, organization) hand
                // it over as "FRIEND".
                Friend friend = bundle.getParcelable("FRIEND");
                if (friend != null) {
                    toUserId = friend.getId();
                    toUserName = friend.getName();
                    toUserAvatar = friend.getPortraitUri();
                }
                // The name and avatar pass through RongUtils helpers before being cached, so the
                // chat can show them without another lookup.
                RongIM.getInstance().refreshUserInfoCache(new UserInfo(toUserId, RongUtils.getDefaultName(toUserName, "", "1"), Uri.parse(RongUtils.getDefaultAvatar(toUserAvatar))));
            } else if (mConversationType.equals(Conversation.ConversationType.GROUP)) {
                Groups group = bundle.getParcelable("GROUPS");
                // The group cache is refreshed only when the GROUPS parcel is present, as
                // CreateGroupActivity supplies it.
                if (group != null) {
                    RongIM.getInstance().refreshGroupInfoCache(new Group(group.id, group.group_name, Uri.parse(group.getGroup_avatar())));
                }
            }
        }
        ConversationFragmentEx fragment = new ConversationFragmentEx();
        fragment.setMessageCallback(this);
        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(mConversationType.getName().toLowerCase())
                .appendQueryParameter("targetId", mTargetId).build();
        fragment.setUri(uri);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.rong_content, fragment);
        // commitAllowingStateLoss lets the commit go through even after state was saved, at the
        // cost of the fragment not being restored from that state.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean isEableTouch;
        // Lifting a finger while a view has focus hides the keyboard. The event counts as consumed
        // only if the keyboard was actually hidden.
        if (getCurrentFocus() != null && event.getAction() == MotionEvent.ACTION_UP) {
            InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            isEableTouch = mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } else {
            isEableTouch = super.onTouchEvent(event);
        }
        return isEableTouch;
    }

    @Override
    public void sendComplete() {
        messageSended=true;
    }

    @Override
    public void sendMessage() {
        if (!messageSended && !Conversation.ConversationType.GROUP.equals(mConversationType)){
            // toUserId comes from extras; mTargetId is the fallback when extras were missing.
            // "RC:TxtMsg" is passed as given.
            _presenter.addMyAcquaintances(RenteToParent.getParentId(), toUserId != null ? toUserId : mTargetId, "RC:TxtMsg", toUserName, toUserAvatar);
        }
    }
}
