package com.renteto.parents.x.ui.mall.presenter;

import com.renteto.parents.x.ui.mall.view.MallView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

/**
 * Presenter of the mall page. The page is the mall site's own, so the screen does the loading
 * and there is nothing to ask the server for here.
 */
public class MallPresenter extends BasePresenter<MallView> {
}
