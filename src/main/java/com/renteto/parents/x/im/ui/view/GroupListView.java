package com.renteto.parents.x.im.ui.view;

import com.renteto.parents.api.dao.Groups;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

/**
 * 群列表.
 */
public interface GroupListView extends BaseView {
    /**
     * null or empty: the parent is in no group.
     */
    void refreshGroupList(List<Groups> groupList);
}
