package com.renteto.parents.x.im.ui.fragment;

import android.view.View;

import com.renteto.parents.x.im.ui.view.ISendMessage;

import io.rong.imkit.fragment.ConversationFragment;

public class ConversationFragmentEx extends ConversationFragment {

    private ISendMessage messageCallback;

    public void setMessageCallback(ISendMessage messageCallback) {
        this.messageCallback = messageCallback;
    }

    @Override
    public void onSendToggleClick(View v, String text) {
        // The callback runs before the default send and is not null-checked, so it must be set
        // before the first send tap.
        messageCallback.sendMessage();
        super.onSendToggleClick(v, text);
    }
}
