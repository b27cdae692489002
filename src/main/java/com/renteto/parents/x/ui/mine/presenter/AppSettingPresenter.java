package com.renteto.parents.x.ui.mine.presenter;

import com.renteto.parents.x.ui.mine.view.AppSettingView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

/**
 * Presenter of the settings screen. Cache size, clearing and logout run in the screen itself.
 */
public class AppSettingPresenter extends BasePresenter<AppSettingView> {
}
