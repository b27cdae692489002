/*
 * Holds the student, parent, campus, season and year filters for an invoice course query, each
 * written by a chained Builder setter into one shared instance that build() or
 * buildWithMerchantId() returns.
 */
package com.renteto.parents.api.params;

public class InvoiceCoursesParams extends BaseParams {

    private String student_id,parent_id,campus_id,season_id,year;

    public static class Builder implements BaseBuilder<InvoiceCoursesParams> {
        private final InvoiceCoursesParams params = new InvoiceCoursesParams();

        public Builder parentId(String value) {
            params.parent_id = value;
            return this;
        }

        public Builder studentId(String value) {
            params.student_id = value;
            return this;
        }

        public Builder campusId(String value) {
            params.campus_id = value;
            return this;
        }
        /**
         * The value is stored in the field year, not in a field ending in _id, as the setter name
         * would suggest.
         */
        public Builder yearId(String value) {
            params.year = value;
            return this;
        }

        public Builder seasonId(String value) {
            params.season_id = value;
            return this;
        }

        public InvoiceCoursesParams build() {
            return params;
        }

        @Override
        public InvoiceCoursesParams buildWithMerchantId(String merchant_id) {
            this.params.merchant_id = merchant_id;
            return this.params;
        }
    }
}
