/*
 * Holds only a student id for a course attribute request. The Builder writes it into one instance
 * and returns that instance, with merchant_id set when buildWithMerchantId() is used.
 */
package com.renteto.parents.api.params;

public class MerchantCourseAttributeParams extends BaseParams {
    private String student_id;

    public static class Builder implements BaseBuilder<MerchantCourseAttributeParams> {
        private final MerchantCourseAttributeParams params = new MerchantCourseAttributeParams();

        public Builder studentId(String value) {
            params.student_id = value;
            return this;
        }

        public MerchantCourseAttributeParams build() {
            return params;
        }

        @Override
        public MerchantCourseAttributeParams buildWithMerchantId(String merchant_id) {
            this.params.merchant_id = merchant_id;
            return this.params;
        }
    }
}
