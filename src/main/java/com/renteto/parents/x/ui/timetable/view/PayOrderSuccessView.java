package com.renteto.parents.x.ui.timetable.view;

import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * 支付结果页,内容全部来自启动它的页面
 */
public interface PayOrderSuccessView extends BaseView {
}
