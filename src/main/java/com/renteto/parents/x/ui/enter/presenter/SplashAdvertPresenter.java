package com.renteto.parents.x.ui.enter.presenter;

import com.renteto.parents.x.ui.enter.view.SplashAdvertView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

/**
 * 开屏广告网页: the page is loaded by the web view itself.
 */
public class SplashAdvertPresenter extends BasePresenter<SplashAdvertView> {
}
