package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

public interface PersonInfoView extends BaseView {

    /**
     * A field was saved; the profile is redrawn from RenteToParent.
     */
    void refreshPerson();
}
