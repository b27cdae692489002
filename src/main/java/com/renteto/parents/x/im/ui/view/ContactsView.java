package com.renteto.parents.x.im.ui.view;

import com.renteto.parents.api.response.MyAcquaintancesResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * 通讯录: the parent's contacts, kept up to date with edits made elsewhere.
 */
public interface ContactsView extends BaseView {
    void fillContacts(MyAcquaintancesResponse response);

    /**
     * The contact with this id was renamed (isDelete "2") or removed.
     */
    void refreshContacts(String id, String displayName, String isDelete);

    /**
     * The reload of the contacts ended, with or without an answer.
     */
    void refreshCompleted();
}
