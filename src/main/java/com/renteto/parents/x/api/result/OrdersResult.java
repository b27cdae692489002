/*
 * The outer classes are only namespaces; Order holds one order's fields, with amounts and dates as
 * strings, and only the status, creation time, time length and system time can be set after
 * construction.
 */
package com.renteto.parents.x.api.result;

/**
 * 订单头部与订单信息所用的订单模型
 */
public class OrdersResult {

    public static class Orders {

        public static class Order {
            /**
             * 报名方式
             */
            public int signup_type;
            /**
             * An int status code; it has a setter, so the status can be changed on the object
             * after it is parsed.
             */
            private int order_status;
            private String order_created;
            /**
             * 待支付订单的有效时长(分钟)
             */
            private int time_length;
            /**
             * 服务器当前时间(毫秒)
             */
            private long system_time = System.currentTimeMillis();
            private int comment_num;
            private String address;
            private String goods_name;
            private String merchant_name;
            private String trade_no;
            private String real_amount;
            private String discount_amount;
            private String total_amount;
            private String textbook_amount;
            private String payment_method;

            public int getOrder_status() {
                return order_status;
            }

            public void setOrder_status(int order_status) {
                this.order_status = order_status;
            }

            public String getOrder_created() {
                return order_created;
            }

            public void setOrder_created(String order_created) {
                this.order_created = order_created;
            }

            public int getTime_length() {
                return time_length;
            }

            /**
             * The value is in minutes, so against millisecond times 30 becomes 30 × 60 000 = 1 800
             * 000 ms.
             */
            public void setTime_length(int time_length) {
                this.time_length = time_length;
            }

            public long getSystem_time() {
                return system_time;
            }

            /**
             * Replaces the default taken from the device clock when the object was built; until
             * this is called, system_time is the device's time.
             */
            public void setSystem_time(long system_time) {
                this.system_time = system_time;
            }

            public int getComment_num() {
                return comment_num;
            }

            public String getAddress() {
                return address;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getMerchant_name() {
                return merchant_name;
            }

            public String getTrade_no() {
                return trade_no;
            }

            /**
             * Amounts stay strings as received, so any sum or comparison needs parsing first and
             * must handle an empty or null value.
             */
            public String getReal_amount() {
                return real_amount;
            }

            public String getDiscount_amount() {
                return discount_amount;
            }

            public String getTotal_amount() {
                return total_amount;
            }

            public String getTextbook_amount() {
                return textbook_amount;
            }

            public String getPayment_method() {
                return payment_method;
            }
        }
    }
}
