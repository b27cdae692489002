package com.renteto.parents.x.ui.enter.presenter;

import com.renteto.parents.x.ui.enter.view.IndicatorView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

/**
 * 引导页: the guide pages ask nothing of the server.
 */
public class IndicatorPresenter extends BasePresenter<IndicatorView> {
}
