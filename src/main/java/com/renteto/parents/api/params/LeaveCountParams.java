/*
 * Holds just a student id for a leave count request, set through a Builder that returns its single
 * instance either as is or with merchant_id filled.
 */
package com.renteto.parents.api.params;

public class LeaveCountParams extends BaseParams {

    private String student_id;

    public static class Builder implements BaseBuilder<LeaveCountParams> {
        private final LeaveCountParams params = new LeaveCountParams();

        public Builder studentId(String value){
            params.student_id = value;
            return this;
        }

        public LeaveCountParams build() {
            return params;
        }

        @Override
        public LeaveCountParams buildWithMerchantId(String merchant_id) {
            this.params.merchant_id = merchant_id;
            return this.params;
        }
    }
}
