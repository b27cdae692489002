/*
 * Opens a WeChat mini program's payment page from the app. sendReq builds a page path whose query
 * string holds the order result, the parent id, the project and merchant settings and the token
 * values. It then hands a WXLaunchMiniProgram request to the IWXAPI created in the constructor.
 * getDefaultWebParams supplies the shared token, packey, data format, merchant and version
 * parameters; it is public static, so it can be called without an instance.
 */
package com.renteto.parents.x.api.wxprogram;

import android.content.Context;

import com.renteto.parents.api.ApiConfig;
import com.renteto.parents.api.response.AddOrderResponse;
import com.renteto.parents.api.utils.ApiInternalUtils;
import com.renteto.parents.x.config.AppConfig;
import com.renteto.parents.x.config.PayConfig;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxMiniProgram {
    private IWXAPI api;

    public WxMiniProgram(Context context) {
        api = WXAPIFactory.createWXAPI(context, AppConfig.getAppId());
    }

    public void sendReq(AddOrderResponse.ResultBean payResult, String payType) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        // 填小程序原始id
        req.userName = "MINI_PROGRAM_ORIGINAL_ID";
        StringBuilder param = new StringBuilder("");
        param.append("pages/pay/main?")
                .append("trade_no=").append(payResult.trade_no)
                .append("&money=").append(payResult.money)
                .append("&parent_id=").append(RenteToParent.getParentId())
                .append("&order_id=").append(payResult.order_id)
                .append("&pay_type=").append(payType)
                .append("&project_id=").append(ApiConfig.getProjectId())
                .append("&type=").append("1")
                .append("&app_type=").append("2")
                .append("&is_online=").append("1")
                .append("&platform_type=").append(PayConfig.PLATFORM_APP)
                .append("&invoice_type=").append("1").append(getDefaultWebParams());

        // goods_name is added only for a non-null, non-empty list, and names are joined with
        // commas and no trailing comma. For example, ["Math", "Art"] gives &goods_name=Math,Art.
        if (payResult.goods_names != null && payResult.goods_names.size() > 0) {
            param.append("&goods_name=");
            for (int i = 0; i < payResult.goods_names.size(); i++) {
                param.append(payResult.goods_names.get(i));

                if (i != payResult.goods_names.size() - 1) {
                    param.append(",");
                }

            }
        }

        req.path = param.toString();
        // In the WeChat open SDK, miniprogramType 0 selects the released build of the mini
        // program.
        req.miniprogramType = 0;

        api.sendReq(req);
    }

    public static String getDefaultWebParams() {
        // The token key and value are read on every call, so each built path carries the token
        // current at that moment.
        return "&token_key=" + ApiConfig.tokenVisitor.key() + "&token_val=" + ApiConfig.tokenVisitor.value()
                + "&packey=" + "YOUR_PACKEY"
                + "&data_type=json" + "&merchant_id=" + ApiConfig.getMerchantId()
                + "&version=" + ApiInternalUtils.currentApkVersionName();
    }

}
