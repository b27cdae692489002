package com.renteto.parents.x.im.ui.view;

import com.renteto.parents.api.response.MyAcquaintancesResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * 添加群成员: the parent's contacts to pick members from.
 */
public interface AddGroupMembersView extends BaseView {
    void fillContacts(MyAcquaintancesResponse response);
}
