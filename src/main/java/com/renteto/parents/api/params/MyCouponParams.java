/*
 * Carries the filters for a coupon list: student, status, usage, minimum amount, campus, category,
 * course type, goods type and paging. Each has a matching Builder setter that writes into one
 * shared instance.
 */
package com.renteto.parents.api.params;

public class MyCouponParams extends BaseParams {

    /**
     * All fields are public, so code holding the built object can change them directly without
     * going through the Builder.
     */
    public String student_id;
    /*优惠券状态*/
    public String status;
    /*优惠券使用类型*/
    public String usage;
    /**
     * Kept as a string exactly as passed to useLimitAmount(); no number format is checked.
     */
    public String use_limit_amount;
    /*校区*/
    public String campus_id;
    /**
     * Written by categoryId().
     */
    public String category_id;
    /*课程类型*/
    public String course_type_id;
    /*当前页*/
    public String curr_page;
    /*每页条数*/
    public String page_size;
    /**
     * Written by goodsType().
     */
    public String goods_type;

    public static class Builder implements BaseBuilder<MyCouponParams> {
        private final MyCouponParams params = new MyCouponParams();

        public MyCouponParams build() {
            return params;
        }

        public Builder studentId(String value) {
            params.student_id = value;
            return this;
        }

        public Builder goodsType(String value) {
            params.goods_type = value;
            return this;
        }

        public Builder status(String value) {
            params.status = value;
            return this;
        }

        public Builder usage(String value) {
            params.usage = value;
            return this;
        }

        public Builder useLimitAmount(String value) {
            params.use_limit_amount = value;
            return this;
        }

        public Builder campusId(String value) {
            params.campus_id = value;
            return this;
        }

        public Builder categoryId(String value) {
            params.category_id = value;
            return this;
        }

        public Builder courseTypeId(String value) {
            params.course_type_id = value;
            return this;
        }

        /**
         * currPage() and pageSize() store their int as text, so currPage(1).pageSize(10) gives "1"
         * and "10".
         */
        public Builder currPage(int value) {
            params.curr_page = "" + value;
            return this;
        }

        public Builder pageSize(int value) {
            params.page_size = "" + value;
            return this;
        }

        @Override
        public MyCouponParams buildWithMerchantId(String merchant_id) {
            this.params.merchant_id = merchant_id;
            return this.params;
        }
    }
}
