/*
 * Builds a request for one student's details. studentId fills the single private field, build
 * returns the object, and buildWithMerchantId also sets the inherited merchant id on that same
 * instance.
 */
package com.renteto.parents.api.params;

public class StudentDetailParams extends BaseParams {
//student_id	字符串	学员ID

    private String student_id;

    public static class Builder implements BaseBuilder<StudentDetailParams> {
        private final StudentDetailParams params;

        public Builder() {
            this.params = new StudentDetailParams();
        }

        public StudentDetailParams build() {
            return params;
        }

        public Builder studentId(String studentId) {
            params.student_id = studentId;
            return this;
        }

        @Override
        public StudentDetailParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
