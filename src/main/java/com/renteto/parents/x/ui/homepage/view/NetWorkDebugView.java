package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * The debug settings screens (API environment, web page address): they keep their choice in the
 * local settings and only show tips.
 */
public interface NetWorkDebugView extends BaseView {
}
