/*
 * Sends a WeChat in-app payment request: the constructor creates the IWXAPI client and one PayReq,
 * and each pay call overwrites every PayReq field from the server's order parameters, then
 * registers the app id and passes the request to the WeChat SDK.
 */
package com.renteto.parents.x.api.paymethod.weixinpay;

import android.app.Activity;

import com.renteto.parents.api.response.OrderPaymentResponse;
import com.renteto.parents.x.config.AppConfig;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * Three letters W, e, and C are uppercase!
 * <p>
 * 微信支付
 *
 */

public class WeChatPay {

    private IWXAPI msgApi;
    private PayReq req;

    public WeChatPay(Activity context) {
        // 第二个参数表示APP_ID
        msgApi = WXAPIFactory.createWXAPI(context, AppConfig.getAppId());
        req = new PayReq();
    }

    public void pay(OrderPaymentResponse.ResultBean.DataBean payParam) {
        req.appId = AppConfig.getAppId();
        req.partnerId = payParam.partnerid;//微信支付分配的商户号
        req.prepayId = payParam.prepayid;//预支付订单号
        req.packageValue = payParam.packageX;//扩展字段
        req.nonceStr = payParam.noncestr;//随机字符串
        // Appending an empty string turns the timestamp into the String form that PayReq.timeStamp
        // takes.
        req.timeStamp = payParam.timestamp + "";//时间戳
        req.sign = payParam.sign;//签名
        sendPayReq();
    }

    private void sendPayReq() {
        //将应用的appId注册到微信
        msgApi.registerApp(AppConfig.getAppId());
        msgApi.sendReq(req);
    }

}
