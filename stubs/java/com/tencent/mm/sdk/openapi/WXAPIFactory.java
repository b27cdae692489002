// Stand-in for the old WeChat SDK (com.tencent.mm.sdk) factory. Billing stand-in: WeChat is never
// installed here, so no payment request is ever sent and every order stays unpaid.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.util.Log;

import com.tencent.mm.sdk.modelpay.PayReq;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, final String appId) {
        return new IWXAPI() {
            private String registeredAppId = appId;

            @Override
            public boolean registerApp(String id) {
                registeredAppId = id;
                return false;
            }

            @Override
            public boolean sendReq(PayReq req) {
                Log.w("WXAPI", "WeChat is not installed; pay request " + (req == null ? null : req.prepayId)
                        + " for app " + registeredAppId + " not sent");
                return false;
            }

            @Override
            public boolean isWXAppInstalled() {
                return false;
            }

            @Override
            public boolean isWXAppSupportAPI() {
                return false;
            }
        };
    }
}
