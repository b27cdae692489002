/*
 * Holds the enrolment fields for a one-to-one order: the API fields marked at the top and a
 * client-side money field declared after the Builder. The Builder writes every one of them, money
 * included, into one instance that build and buildWithMerchantId return.
 */
package com.renteto.parents.api.params;

/*
    一对一的报名参数类
 */
public class AddOtoOrderParams extends BaseParams {
    /*--------> API规定字段 Start <---------*/

    public String oto_id;//课程ID
    public String parent_id;//家长ID
    /**
     * class_hour is a string count set through classHour, with no numeric check.
     */
    public String class_hour;//课时数
    public String student_id;//学生ID。现阶段创建订单会在后台新建学生，所以此ID可能为空
    public String student_name;//学生姓名
    public String oto_son_id;//课程明细ID
    public String campus_id;//校区ID
    public String teaching_mode;//授课方式  (1-1面授，2-1面授，1-1视频)
    /*--------> API规定字段 End <---------*/

    public static class Builder implements BaseBuilder<AddOtoOrderParams> {
        private final AddOtoOrderParams params;
        public Builder() {
            params = new AddOtoOrderParams();
        }
        public Builder classHour(String classHour) {
            params.class_hour = classHour;
            return this;
        }

        public Builder campusId(String campusId) {
            params.campus_id = campusId;
            return this;
        }

        /**
         * money fills the client-side field at the end of the class, not one of the API fields
         * marked above.
         */
        public Builder money(String money) {
            params.money = money;
            return this;
        }

        public Builder parentId(String parentId) {
            params.parent_id = parentId;
            return this;
        }

        public Builder otoId(String otoId) {
            params.oto_id = otoId;
            return this;
        }

        public Builder otoSonId(String otoSonId) {
            params.oto_son_id = otoSonId;
            return this;
        }

        /**
         * Any string is stored; the builder does not limit it to the three modes noted on the
         * field.
         */
        public Builder teachingMode(String teachingMode) {
            params.teaching_mode = teachingMode;
            return this;
        }

        public Builder studentId(String studentId) {
            params.student_id = studentId;
            return this;
        }

        public Builder studentName(String studentName) {
            params.student_name = studentName;
            return this;
        }


        /**
         * Returns the same instance the setters wrote to; merchant_id stays as is unless
         * buildWithMerchantId is used.
         */
        public AddOtoOrderParams build() {
            return params;
        }

        @Override
        public AddOtoOrderParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }

    /*--------> 客户端规定字段 Start <---------*/
    public String money;//金额
    /*--------> 客户端规定字段 End <---------*/
}
