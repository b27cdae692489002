package com.renteto.parents.x.ui.enter.view;

import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * 引导页
 */
public interface IndicatorView extends BaseView {
}
