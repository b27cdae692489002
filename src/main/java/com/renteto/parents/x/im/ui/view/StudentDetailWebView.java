package com.renteto.parents.x.im.ui.view;

import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * 学员详情 web page.
 */
public interface StudentDetailWebView extends BaseView {
}
