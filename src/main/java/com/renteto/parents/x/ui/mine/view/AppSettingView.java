package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * The settings screen; its presenter asks nothing of it beyond the base view.
 */
public interface AppSettingView extends BaseView {
}
