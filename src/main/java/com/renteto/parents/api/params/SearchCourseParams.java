/*
 * Builds a course search request for one student with a name search term. Each setter fills one
 * private field, and both finishing methods return the same instance; buildWithMerchantId also
 * sets the inherited merchant id.
 */
package com.renteto.parents.api.params;

public class SearchCourseParams extends BaseParams {
//   student_id	string	学员ID
//   search	string	课程名称


    private String student_id;
    private String search;

    public static class Builder implements BaseBuilder<SearchCourseParams> {
        private final SearchCourseParams params;

        public Builder() {
            this.params = new SearchCourseParams();
        }

        public SearchCourseParams build() {
            return params;
        }

        public Builder studentId(String studentId) {
            params.student_id = studentId;
            return this;
        }

        /**
         * A null or empty term is stored as it is.
         */
        public Builder search(String search) {
            params.search = search;
            return this;
        }

        @Override
        public SearchCourseParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
