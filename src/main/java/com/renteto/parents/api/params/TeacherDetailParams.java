/*
 * Builds a request for one teacher's details. teacherId fills the private field, build returns the
 * object, and buildWithMerchantId first sets the inherited merchant id on the same instance.
 */
package com.renteto.parents.api.params;

public class TeacherDetailParams extends BaseParams {
//teacher_id	字符串	老师ID

    private String teacher_id;

    public static class Builder implements BaseBuilder<TeacherDetailParams> {
        private final TeacherDetailParams params;

        public Builder() {
            this.params = new TeacherDetailParams();
        }

        public TeacherDetailParams build() {
            return params;
        }

        public Builder teacherId(String teacherId) {
            params.teacher_id = teacherId;
            return this;
        }

        @Override
        public TeacherDetailParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
