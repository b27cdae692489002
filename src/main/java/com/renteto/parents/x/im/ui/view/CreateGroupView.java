package com.renteto.parents.x.im.ui.view;

import com.renteto.parents.api.dao.Groups;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * 创建群组.
 */
public interface CreateGroupView extends BaseView {
    /**
     * The group was made; its conversation opens.
     */
    void toGroupConversation(Groups group);
}
