package com.renteto.parents.x.im.ui.view;

import com.renteto.parents.api.dao.GroupMember;
import com.renteto.parents.api.dao.Groups;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

/**
 * 群设置.
 */
public interface GroupSettingView extends BaseView {
    void refreshGroupInfo(Groups groups);

    void refreshGroupMember(List<GroupMember> memberList);

    /**
     * The group is gone (dissolved); the screen closes.
     */
    void finishActivity();
}
