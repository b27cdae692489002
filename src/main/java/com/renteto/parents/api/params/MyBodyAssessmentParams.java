/*
 * Carries a student id and paging values for a list of body assessments. The Builder turns int
 * pages into strings and returns one shared instance.
 */
package com.renteto.parents.api.params;

public class MyBodyAssessmentParams extends BaseParams {
    private String student_id, page_size, curr_page;

    public static class Builder implements BaseBuilder<MyBodyAssessmentParams> {
        private final MyBodyAssessmentParams params = new MyBodyAssessmentParams();

        /**
         * Stores the page as decimal text, so 5 becomes "5", with no range check.
         */
        public Builder currPage(int value) {
            params.curr_page = "" + value;
            return this;
        }

        public Builder pageSize(int value) {
            params.page_size = "" + value;
            return this;
        }

        public Builder studentId(String value) {
            params.student_id = value;
            return this;
        }

        public MyBodyAssessmentParams build() {
            return params;
        }

        @Override
        public MyBodyAssessmentParams buildWithMerchantId(String merchant_id) {
            this.params.merchant_id = merchant_id;
            return this.params;
        }
    }
}
