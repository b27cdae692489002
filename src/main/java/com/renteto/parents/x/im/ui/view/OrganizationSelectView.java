package com.renteto.parents.x.im.ui.view;

import com.renteto.parents.x.im.entity.OrganizationInfo;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * 组织架构 picker of group members: one department at a time.
 */
public interface OrganizationSelectView extends BaseView {
    void refreshMembers(OrganizationInfo info);
}
