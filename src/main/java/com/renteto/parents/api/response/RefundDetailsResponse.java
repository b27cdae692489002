package com.renteto.parents.api.response;

import java.util.List;

public class RefundDetailsResponse extends BaseResponse {

    /**
     * result : {"service_number":"","real_amount":"","refund_method":"","specify":"","type":"","order_id":"","sub_order_id":[""],"goods_name":[""],"quit_reason":[""],"refund_process":[{"type":"","type_name":"","created":""}]}
     */

    public ResultBean result;

    /**
     * One refund request with its courses, reasons and the steps it has gone through.
     */
    public static class ResultBean {
        /**
         * service_number : 服务编号
         * real_amount : 退款金额
         * refund_method : 退款方式
         * specify : 补充说明
         * type : 订单类型
         * order_id :
         * sub_order_id : 退班的子订单
         * goods_name : 退班的课程
         * quit_reason : 退班原因
         * refund_process : 退款进度，依次为申请、审核、到账
         */

        public String service_number;
        public String real_amount;
        public String refund_method;
        public String specify;
        public String type;
        public String order_id;
        public List<String> sub_order_id;
        public List<String> goods_name;
        public List<String> quit_reason;
        public List<RefundProcessBean> refund_process;

        /**
         * One step. type: 7 审核失败, 8 审核通过, 11 审核通过（无到账步骤）, 9 已到账, 10 到账失败.
         */
        public static class RefundProcessBean {
            public String type;
            public String type_name;
            public String created;
        }
    }
}
