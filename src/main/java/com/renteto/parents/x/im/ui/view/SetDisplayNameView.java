package com.renteto.parents.x.im.ui.view;

import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * 设置备注名.
 */
public interface SetDisplayNameView extends BaseView {
    /**
     * The server saved the new remark name.
     */
    void refreshFriendMessage();
}
