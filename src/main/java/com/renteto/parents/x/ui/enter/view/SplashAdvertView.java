package com.renteto.parents.x.ui.enter.view;

import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * 开屏广告网页
 */
public interface SplashAdvertView extends BaseView {
}
