package com.renteto.parents.api.response;

import java.util.List;

public class OrderRefundRecordListResponse extends BaseResponse {

    /**
     * result : {"total":0,"data":[{"service_number":"","result_explain":"","quit_class_type":"","type":"","quit_status":"","sub_goods":[]}]}
     */

    public ResultBean result;

    /**
     * One page of the parent's refund requests. total is an int.
     */
    public static class ResultBean {
        public int total;
        public List<DataBean> data;

        public static class DataBean {
            /**
             * service_number : 服务编号
             * result_explain : 退班说明
             * quit_class_type : 1、2 为套餐
             * type : 6可取消申请
             * quit_status : 1已退班 2退班中 3退班失败 4已取消
             * sub_goods :
             */

            public String service_number;
            public String result_explain;
            public String quit_class_type;
            public String type;
            public String quit_status;
            public List<SubGoodsBean> sub_goods;

            public static class SubGoodsBean {
                public String goods_name;
                public String open_date;
                public String end_date;
                public String student_name;
                public String amount;
                public String teacher_name;
                public String teacher_photo;
                public String order_type;
            }
        }
    }
}
