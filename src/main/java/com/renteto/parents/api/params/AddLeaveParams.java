/*
 * Holds the fields of a leave request for a student and goods item, all plain strings set through
 * a Builder that writes into one instance.
 */
package com.renteto.parents.api.params;

/*
 * 添加请假时关联的参数
 *
 */
public class AddLeaveParams extends BaseParams {
    private String student_id;//	String	学生ID
    private String goods_id;//	String	商品ID
    private String reason;//	String	请假理由
    private String start_date;//	String	请假开始时间
    private String end_date;//	String	请假结束时间
    private String business_type;//	String	业务类型：mooc/vp/training/tuition/baby/esse/ahand 等
    private String lesson_ids;//	String	所请的课id，格式“1,2,3,4”
    private String created;//	String	当前时间



    public static class Builder implements BaseBuilder<AddLeaveParams> {

        private final AddLeaveParams params;

        public Builder() {
            params = new AddLeaveParams();
        }

        public Builder studentId(String student_id){
            params.student_id = student_id;
            return this;
        }

        public Builder goodsId(String goods_id) {
            params.goods_id = goods_id;
            return this;
        }

        public Builder reason(String reason) {
            params.reason = reason;
            return this;
        }

        /**
         * Dates are stored as given, with no parsing and no check that start_date precedes
         * end_date.
         */
        public Builder startDate(String start_date) {
            params.start_date = start_date;
            return this;
        }

        public Builder endDate(String end_date) {
            params.end_date = end_date;
            return this;
        }

        /**
         * Any string is accepted; the builder does not restrict it to the business types listed on
         * the field.
         */
        public Builder businessType(String business_type) {
            params.business_type = business_type;
            return this;
        }

        /**
         * The caller must join the ids, e.g. lessons 7 and 9 become "7,9"; the builder does not
         * split or check them.
         */
        public Builder lessonIds(String lesson_ids) {
            params.lesson_ids = lesson_ids;
            return this;
        }

        /**
         * created is whatever the caller passes; the builder does not stamp the current time
         * itself.
         */
        public Builder created(String created) {
            params.created = created;
            return this;
        }

        public AddLeaveParams build() {
            return params;
        }

        @Override
        public AddLeaveParams buildWithMerchantId(String merchant_id) {
            params.merchant_id = merchant_id;
            return params;
        }
    }
}
