/*
 * Builds a request keyed by one student id. studentId stores the id, build returns the object as
 * it is, and buildWithMerchantId also sets the inherited merchant id before returning the same
 * instance.
 */
package com.renteto.parents.api.params;

public class SelectLeaveClassParams extends BaseParams {
    //student_id `string` 学员id

    private String student_id;

    public static class Builder implements BaseBuilder<SelectLeaveClassParams> {
        private final SelectLeaveClassParams params;

        public Builder() {
            this.params = new SelectLeaveClassParams();
        }

        public Builder studentId(String student_id) {
            params.student_id = student_id;
            return this;
        }

        public SelectLeaveClassParams build() {
            return params;
        }

        @Override
        public SelectLeaveClassParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
