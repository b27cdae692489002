/*
 * Holds the fields for creating a course order, including coupon, renewal and signature fields and
 * a list of goods ids. Its Builder mixes snake_case setters such as start_date and camelCase ones
 * such as endDate, all writing into one public-field instance that build and buildWithMerchantId
 * return.
 */
package com.renteto.parents.api.params;

import java.util.List;

/*
 * 添加订单时关联的参数
 *
 */
public class AddOrderParams extends BaseParams {
    public String is_verification;//是否需要验证(后台需要作判断是否为副卡)
    public String student_id;
    public String student_name;
    public String total_price;
    public String parent_id;
    public String campus_id;
    public String current_time;
    public String start_date;
    public String end_date;
    public String class_type;
    public String coupon_id;
    public String is_renewal;//是否是续费(如果是续费不做副卡判断)
    public String course_order_id;//续费专用
    public String autograph_img_url;//家长签名地址(可用于续费)
    public List<String> goods_id;

    public String purchase_number;//学生购课资质码

    public static class Builder implements BaseBuilder<AddOrderParams> {
        private final AddOrderParams params;

        public Builder() {
            params = new AddOrderParams();
        }

        public Builder start_date(String start_date) {
            params.start_date = start_date;
            return this;
        }

        public Builder campus_id(String campus_id) {
            params.campus_id = campus_id;
            return this;
        }

        /**
         * current_time is a caller-supplied string; nothing here fills in the time.
         */
        public Builder current_time(String current_time) {
            params.current_time = current_time;
            return this;
        }

        public Builder parentId(String parent_id) {
            params.parent_id = parent_id;
            return this;
        }

        public Builder purchaseNumber(String purchase_number) {
            params.purchase_number = purchase_number;
            return this;
        }

        public Builder classType(String class_type) {
            params.class_type = class_type;
            return this;
        }

        public Builder endDate(String end_date) {
            params.end_date = end_date;
            return this;
        }

        /**
         * When no coupon is set, coupon_id stays null.
         */
        public Builder couponId(String coupon_id) {
            params.coupon_id = coupon_id;
            return this;
        }

        /**
         * The renewal fields is_renewal, course_order_id and autograph_img_url are set
         * independently; the builder does not require them together.
         */
        public Builder isRenewal(String is_renewal) {
            params.is_renewal = is_renewal;
            return this;
        }

        public Builder course_order_id(String course_order_id) {
            params.course_order_id = course_order_id;
            return this;
        }

        public Builder autograph_img_url(String autograph_img_url) {
            params.autograph_img_url = autograph_img_url;
            return this;
        }

        public Builder isVerification(String is_verification) {
            params.is_verification = is_verification;
            return this;
        }

        public Builder studentId(String student_id) {
            params.student_id = student_id;
            return this;
        }

        public Builder studentName(String student_name) {
            params.student_name = student_name;
            return this;
        }

        /**
         * total_price is kept as the caller's string; it is not computed from the goods or coupon
         * here.
         */
        public Builder totalPrice(String total_price) {
            params.total_price = total_price;
            return this;
        }

        /**
         * The list is kept by reference, so later changes by the caller show up in the params.
         */
        public Builder goodsId(List<String> goods_id) {
            params.goods_id = goods_id;
            return this;
        }

        /**
         * Returns the same instance the setters wrote to; later setter calls still change it.
         */
        public AddOrderParams build() {
            return params;
        }

        /**
         * Sets the merchant_id inherited from BaseParams.
         */
        @Override
        public AddOrderParams buildWithMerchantId(String merchant_id) {
            params.merchant_id = merchant_id;
            return params;
        }
    }
}
