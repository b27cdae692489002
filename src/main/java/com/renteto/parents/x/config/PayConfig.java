/*
 * Payment constants: per-build WeChat app ids, payment method codes 1 to 4, platform codes for app
 * and H5, cmbmobilebank scheme links for online and debug, and two mutable Alipay callback strings
 * that start empty.
 */
package com.renteto.parents.x.config;

/**
 * 支付信息配置
 */

public class PayConfig {
    public static final String HXIANG_APP_ID = "YOUR_HXIANG_WECHAT_APP_ID";
    public static String ALI_PAY_CALL_BACk = "";
    public static String ALI_PAY_CALL_BACK_PAID = "";
    public static final String CMBUrl_Online = "cmbmobilebank://CMBLS/FunctionJump?action=gofuncid&funcid=200013&serverid=CMBEUserPay&requesttype=post&cmb_app_trans_parms_start=here";
    public static final String JERRY_APP_ID = "YOUR_JERRY_WECHAT_APP_ID";
    public static final String JIAYI_APP_ID = "YOUR_JIAYI_WECHAT_APP_ID";
    public static final String CMBUrl_Debug = "cmbmobilebank://CMBLS/FunctionJump?action=gofuncid&funcid=200013&serverid=CMBEUserPay&requesttype=post&cmb_app_trans_parms_start=here";

    /**
     * Method and platform codes are separate sets, so "1" means Alipay or app depending on which
     * field it is compared with.
     */
    public static String ALI_PAY = "1";
    public static String WECHAT_PAY = "2";
    public static String MINI_PROGRAM_PAY = "3";
    public static String CODE_PAY = "4";
    public static String PLATFORM_APP = "1";
    public static String PLATFORM_H5 = "2";
}
