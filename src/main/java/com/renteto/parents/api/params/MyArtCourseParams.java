/*
 * Holds a parent id, student id and paging values for an art course list. The Builder converts int
 * pages to strings and writes everything into one instance that both build methods return.
 */
package com.renteto.parents.api.params;

public class MyArtCourseParams extends BaseParams {
    private String parent_id, curr_page, page_size,student_id;

    public static class Builder implements BaseBuilder<MyArtCourseParams> {
        private final MyArtCourseParams params = new MyArtCourseParams();

        /**
         * The value is kept as text, so 2 becomes "2"; zero or negative numbers are passed through
         * unchanged.
         */
        public Builder currPage(int value){
            params.curr_page = ""+value;
            return this;
        }

        public Builder pageSize(int value){
            params.page_size = ""+value;
            return this;
        }

        public Builder parentId(String value) {
            params.parent_id = value;
            return this;
        }

        public Builder studentId(String value) {
            params.student_id = value;
            return this;
        }

        public MyArtCourseParams build() {
            return params;
        }

        @Override
        public MyArtCourseParams buildWithMerchantId(String merchant_id) {
            this.params.merchant_id = merchant_id;
            return this.params;
        }
    }
}
