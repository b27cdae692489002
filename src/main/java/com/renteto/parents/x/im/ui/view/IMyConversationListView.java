package com.renteto.parents.x.im.ui.view;

import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * 消息列表: the helper's latest message above the conversations.
 */
public interface IMyConversationListView extends BaseView {
    void fillMessage(String content, String time);
}
