/*
 * Carries a student id and parent id for a membership info request, set by a chained Builder that
 * returns one instance with optional merchant_id.
 */
package com.renteto.parents.api.params;

public class MembersInfoParams extends BaseParams {
    /**
     * Each id remains null if its setter is never called.
     */
    private String student_id,parent_id;

    public static class Builder implements BaseBuilder<MembersInfoParams> {
        private final MembersInfoParams params = new MembersInfoParams();

        public Builder parentId(String value) {
            params.parent_id = value;
            return this;
        }

        public Builder studentId(String value) {
            params.student_id = value;
            return this;
        }

        public MembersInfoParams build() {
            return params;
        }

        @Override
        public MembersInfoParams buildWithMerchantId(String merchant_id) {
            this.params.merchant_id = merchant_id;
            return this.params;
        }
    }
}
