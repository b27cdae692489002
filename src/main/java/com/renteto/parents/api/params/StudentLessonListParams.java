/*
 * Builds a lesson list request holding a parent id and a student id. The merchant id listed in the
 * field comments is the inherited one, set only through buildWithMerchantId. Both finishing
 * methods return the builder's single instance.
 */
package com.renteto.parents.api.params;

public class StudentLessonListParams extends BaseParams {
    //   parent_id	`string`	家长ID
    //   merchant_id	`string`	商戶ID

    private String parent_id;
    private String student_id;

    public static class Builder implements BaseBuilder<StudentLessonListParams> {
        private final StudentLessonListParams params;

        public Builder() {
            this.params = new StudentLessonListParams();
        }

        public Builder parentId(String parentId) {
            params.parent_id = parentId;
            return this;
        }

        /**
         * If this is never called, student_id stays null.
         */
        public Builder studentId(String studentId) {
            params.student_id = studentId;
            return this;
        }

        public StudentLessonListParams build() {
            return params;
        }

        @Override
        public StudentLessonListParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
