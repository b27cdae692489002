/*
 * Holds a student id and parent id for filtering invoice courses. Its Builder writes each value
 * into one instance and returns it, with merchant_id filled when buildWithMerchantId() is used.
 */
package com.renteto.parents.api.params;

public class InvoiceCourseFilterParams extends BaseParams {

    /**
     * Either id stays null if its setter is never called.
     */
    private String student_id,parent_id;

    public static class Builder implements BaseBuilder<InvoiceCourseFilterParams> {
        private final InvoiceCourseFilterParams params = new InvoiceCourseFilterParams();

        public InvoiceCourseFilterParams build() {
            return params;
        }

        public Builder parentId(String value) {
            params.parent_id = value;
            return this;
        }

        public Builder studentId(String value) {
            params.student_id = value;
            return this;
        }

        @Override
        public InvoiceCourseFilterParams buildWithMerchantId(String merchant_id) {
            this.params.merchant_id = merchant_id;
            return this.params;
        }
    }

}
