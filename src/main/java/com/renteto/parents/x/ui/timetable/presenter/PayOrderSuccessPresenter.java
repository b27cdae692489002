package com.renteto.parents.x.ui.timetable.presenter;

import com.renteto.parents.x.ui.timetable.view.PayOrderSuccessView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

/**
 * 支付结果页:显示启动时带来的结果,不发请求
 */
public class PayOrderSuccessPresenter extends BasePresenter<PayOrderSuccessView> {
}
