/*
 * Callbacks for each stage of the payment confirmation screen: the pending order, the merchant's
 * pay methods, and the serial number used to look up the result. Per-channel data follows: WeChat
 * parameters, the Alipay client's raw result strings, and a URL for code payment. The looked-up
 * status arrives as a boolean or as an error callback, and other failures come as a message string
 * or the error page.
 */
package com.renteto.parents.x.ui.timetable.view;

import com.renteto.parents.api.response.AddOrderResponse;
import com.renteto.parents.api.response.GetPayMethodResponse;
import com.renteto.parents.api.response.OrderPaymentResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * 确认支付:选择支付方式,发起支付并查询支付结果
 */
public interface PayOrderConfirmView extends BaseView {

    /**
     * 待支付订单的信息
     */
    void getPayOrderConfirm(AddOrderResponse order);

    /**
     * 商户开通的支付方式
     */
    void payMethod(GetPayMethodResponse.PayMethod resultBean);

    /**
     * 商户订单号,用来查询支付结果
     */
    void provideSerialNumber(String serialnumber);

    void provideWeChatParams(OrderPaymentResponse.ResultBean.DataBean response);

    /**
     * 支付宝客户端返回的 resultStatus 和 result
     */
    void aLiPayResult(String resultStatus, String result);

    void aliPayError();

    void codePayParams(String payUrl);

    void checkPayStatus();

    void refreshOrderPayStatus(boolean isPaid);

    void refreshOrderPayStatusErr();

    void getpayMentError(String msg);

    /**
     * 小程序支付后的跳转:0 我的订单,1 发票记录
     */
    void intentEvent(int pos);

    void displayErrorPage();
}
