package com.renteto.parents.x.ui.mall.view;

import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * The mall page: a web page of the mall site, entered with the parent's id.
 */
public interface MallView extends BaseView {

    /**
     * Loads the mall again: the page that failed last, else the entry page.
     */
    void reloadMall();
}
