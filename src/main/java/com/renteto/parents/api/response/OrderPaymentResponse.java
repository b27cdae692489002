package com.renteto.parents.api.response;

import com.google.gson.annotations.SerializedName;

public class OrderPaymentResponse extends BaseResponse {

    /**
     * result : {"serial_number":"","data":"","weixin_data":{"partnerid":"","prepayid":"","package":"","noncestr":"","timestamp":0,"sign":""}}
     */

    public ResultBean result;

    /**
     * Online payment of one sub order. data is the Alipay order string (or the code-pay URL),
     * weixin_data the WeChat pay request; serial_number identifies the payment for the status
     * check.
     */
    public static class ResultBean {
        public String serial_number;
        public String data;
        public DataBean weixin_data;

        public static class DataBean {
            /**
             * partnerid : 微信支付分配的商户号
             * prepayid : 预支付订单号
             * package : 扩展字段
             * noncestr : 随机字符串
             * timestamp : 时间戳
             * sign : 签名
             */

            public String partnerid;
            public String prepayid;
            @SerializedName("package")
            public String packageX;
            public String noncestr;
            public long timestamp;
            public String sign;
        }
    }
}
