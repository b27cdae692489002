package com.renteto.parents.x.im.ui.view;

import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import io.rong.imlib.model.Message;

/**
 * A conversation whose cards go out through the server.
 */
public interface ConversationExView extends BaseView {
    /**
     * The message with this local id is now stored with sentStatus.
     */
    void refreshMessageList(int messageId, Message.SentStatus sentStatus);
}
