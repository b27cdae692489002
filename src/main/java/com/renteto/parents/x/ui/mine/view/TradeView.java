package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

public interface TradeView extends BaseView {

    /**
     * The change was saved; the screen returns its success code and closes.
     */
    void setSuccessResult();
}
