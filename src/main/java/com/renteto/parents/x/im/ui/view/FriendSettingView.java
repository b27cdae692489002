/*
 * Declares the friend settings screen, which is handed a friend's data to show.
 */
package com.renteto.parents.x.im.ui.view;

import com.renteto.parents.api.dao.Friend;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * 好友设置.
 */
public interface FriendSettingView extends BaseView {
    void refreshUserInfo(Friend friend);
}
