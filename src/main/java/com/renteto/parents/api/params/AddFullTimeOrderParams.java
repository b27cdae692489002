/*
 * Holds the fields for creating a full-time order, set through a Builder that writes into a single
 * instance.
 */
package com.renteto.parents.api.params;

/*
 * 添加全日制成长计划(全日制订单)的参数
 *
 */
public class AddFullTimeOrderParams extends BaseParams {
    /**
     * The fields are public, so callers can also read or change them after build without the
     * Builder.
     */
    public String course_id;//课程ID
    public String total_price;//总金额
    public String parent_id;//家长ID
    public String is_verification;//是否需要验证(后台需要作判断是否为副卡)
    public String student_id;//学生ID。现阶段创建订单会在后台新建学生，所以此ID可能为空
    public String student_name;//学生姓名

    public static class Builder implements BaseBuilder<AddFullTimeOrderParams> {

        private final AddFullTimeOrderParams params;

        public Builder() {
            params = new AddFullTimeOrderParams();
        }

        public Builder courseId(String course_id) {
            params.course_id = course_id;
            return this;
        }

        /**
         * total_price is stored as the caller's string; the amount is not parsed or checked here.
         */
        public Builder totalPrice(String total_price) {
            params.total_price = total_price;
            return this;
        }

        public Builder parentId(String parent_id) {
            params.parent_id = parent_id;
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
         * Returns the very instance the setters wrote to; merchant_id stays untouched unless
         * buildWithMerchantId is used.
         */
        public AddFullTimeOrderParams build() {
            return params;
        }

        @Override
        public AddFullTimeOrderParams buildWithMerchantId(String merchant_id) {
            params.merchant_id = merchant_id;
            return params;
        }
    }
}
