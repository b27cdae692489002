package com.renteto.parents.api.response;

import java.util.List;

public class OrderRefundDetailsResponse extends BaseResponse {

    /**
     * result : {"data":{"quit_amount":"","sub_order":[{"goods_name":"","date":"","student_name":"","teacher_name":"","teacher_photo":"","real_amount":""}]}}
     */

    public ResultBean result;

    /**
     * What a refund of the order would pay back, and the sub orders it covers.
     */
    public static class ResultBean {
        public DataBean data;

        public static class DataBean {
            /**
             * quit_amount : 可退金额
             * sub_order : 退班的子订单
             */

            public String quit_amount;
            public List<SubOrderBean> sub_order;

            public static class SubOrderBean {
                public String goods_name;
                public String date;
                public String student_name;
                public String teacher_name;
                public String teacher_photo;
                public String real_amount;
            }
        }
    }
}
