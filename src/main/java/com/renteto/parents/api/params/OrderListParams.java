/*
 * Carries the request fields for the course order list query and fills them through a nested
 * Builder, which writes straight into one OrderListParams instance and hands that same instance
 * back from build or buildWithMerchantId. All fields are public Strings except goods_id, which is
 * a List of ids, so callers may also read or set them directly.
 */
package com.renteto.parents.api.params;

import java.util.List;

/**
  @desc # 课程 =》  订单列表接口
*/

public class OrderListParams extends BaseParams{

    /**
     * 课时类型  0  开班
     */
    public String class_type;
    /**
     * 是否续费
     */
    public String is_renewal;
    /**
     * 商品id列表
     */
    public List<String> goods_id;
    /**  *
     * 当前时间 开课日期   YYYYMMDD
     */
    public String current_time;
    /**  *
     * 课程 订单号
     */
    public String course_order_id;


    /**  *
     * 开课日期
     */
    public String start_date;
    /**  *
     * 开课日期 结束 选填
     */
    public String end_date;
    /**  *
     *其他  客服
     */
    public String student_id;

    /**
     * Each setter returns this for chaining; a setter that is never called leaves its field null,
     * since nothing here assigns defaults.
     */
    public static class Builder implements BaseBuilder<OrderListParams> {

        private final OrderListParams params = new OrderListParams();

        public Builder start_date(String start_date){
            params.start_date = start_date;
            return this;
        }
        public Builder course_order_id(String course_order_id){
            params.course_order_id = course_order_id;
            return this;
        }
        public Builder current_time(String current_time){
            params.current_time = current_time;
            return this;
        }
        /**
         * Stores the caller's list reference rather than a copy, so later changes to that list
         * show up in the built params.
         */
        public Builder goodsId(List<String> goodsId){
            params.goods_id = goodsId;
            return this;
        }
        public Builder is_renewal(String is_renewal){
            params.is_renewal = is_renewal;
            return this;
        }
        public Builder class_type(String class_type){
            params.class_type = class_type;
            return this;
        }
        public Builder endDate(String endDate){
            params.end_date = endDate;
            return this;
        }

        public Builder studentId(String student_id) {
            params.student_id = student_id;
            return this;
        }
        public OrderListParams build() {
            return params;
        }


        /**
         * Sets the merchant_id inherited from BaseParams and returns the same object build would,
         * so either ending may be used.
         */
        @Override
        public OrderListParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
