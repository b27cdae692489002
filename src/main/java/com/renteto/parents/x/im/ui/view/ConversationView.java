package com.renteto.parents.x.im.ui.view;

import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * 会话界面.
 */
public interface ConversationView extends BaseView {
    /**
     * The person of this conversation was added to the parent's contacts.
     */
    void sendComplete();
}
