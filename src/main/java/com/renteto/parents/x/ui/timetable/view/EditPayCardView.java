/*
 * A single callback passing the outcome of deleting a pay card as a boolean.
 */
package com.renteto.parents.x.ui.timetable.view;

import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * 管理(解绑)支付银行卡
 */
public interface EditPayCardView extends BaseView {

    void deletePayCardStatus(boolean status);
}
