/*
 * Edits the display name shown for one friend and returns the updated Friend. startFrom launches
 * it for a result with request code 99, passing the current name and the Friend. The toolbar's
 * right button sends the trimmed text to the presenter, and refreshFriendMessage is the view
 * callback that finishes the save. That callback stores the name on the Friend, writes it to the
 * local database, posts an EditContactsEvent, refreshes the Rong IM user cache, and closes with
 * result code 98.
 */
package com.renteto.parents.x.im.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renteto.parents.api.dao.Friend;
import com.renteto.parents.api.dao.core.DbTools;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.R;
import com.renteto.parents.x.im.event.EditContactsEvent;
import com.renteto.parents.x.im.ui.presenter.SetDisplayNamePresenter;
import com.renteto.parents.x.im.ui.view.SetDisplayNameView;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

public class SetDisplayNameActivity extends BaseMvpActivity<SetDisplayNameView, SetDisplayNamePresenter> implements SetDisplayNameView {
    private String displayName;
    private Friend mFriend;
    private EditText et_display_name;
    private TextView tv_words_left;

    public static void startFrom(Activity resource, String displayName, Friend friend) {
        Intent intent = new Intent(resource, SetDisplayNameActivity.class);
        intent.putExtra("DISPLAY_NAME", displayName);
        intent.putExtra("FRIEND", friend);
        // Request code 99 goes out, but back() answers with result code 98, so the caller must
        // check both numbers separately.
        resource.startActivityForResult(intent, 99);
    }

    @Override
    protected void onViewCreated() {
        initViews();
    }

    private void initViews() {
        Intent intent = getIntent();
        displayName = intent.getStringExtra("DISPLAY_NAME");
        // Must be non-null: the save button and refreshFriendMessage both dereference it.
        mFriend = intent.getParcelableExtra("FRIEND");
        et_display_name = (EditText) findViewById(R.id.et_display_name);
        tv_words_left = (TextView) findViewById(R.id.tv_words_left);
        ((ToolbarWrapper) toolbar).getRightTextButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blank or whitespace-only input is silently ignored. The text is trimmed, so "
                // Tom " is sent as "Tom".
                if (!TextUtils.isEmpty(et_display_name.getText().toString().trim())) {
                    _presenter.editDisplayName(RenteToParent.getParentId(), mFriend.getId(), et_display_name.getText().toString().trim());
                }
            }
        });
        if (!TextUtils.isEmpty(displayName)) {
            et_display_name.setText(displayName);
            et_display_name.setSelection(displayName.length());
            // The counter shows 24 minus the length; a five-character name shows 19.
            tv_words_left.setText(24 - displayName.length() + "");
        }
        et_display_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counts the raw length, spaces included, while the saved value is trimmed.
                tv_words_left.setText(24 - editable.length() + "");
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_display_name;
    }

    @Override
    protected SetDisplayNamePresenter createPresenter() {
        return new SetDisplayNamePresenter();
    }

    @Override
    public void refreshFriendMessage() {
        // Re-reads the field and trims it the same way the save button did.
        mFriend.setDisplayName(et_display_name.getText().toString().trim());
        DbTools.getFriendHelper().update(mFriend);
        // Screens subscribed to EditContactsEvent on RxBus receive the new display name through
        // this event.
        RxBus.post(new EditContactsEvent(mFriend.getId(), mFriend.getName(), mFriend.getDisplayName(), mFriend.getPortraitUri(), "2"));
        // Refreshes Rong IM's cached user info so chat views show the new name alongside the
        // Friend's portrait URI.
        RongIM.getInstance().refreshUserInfoCache(new UserInfo(mFriend.getId(), mFriend.getDisplayName(), Uri.parse(mFriend.getPortraitUri())));
        back(mFriend);
    }

    private void back(Friend friend) {
        Intent intent = new Intent();
        intent.putExtra("FRIEND", friend);
        // Result code 98 carries the updated Friend under "FRIEND".
        setResult(98, intent);
        finish();
    }
}
