/*
 * Holds a student id and paging values for a leave record list. Int page values are turned into
 * strings by the Builder, which returns one shared instance.
 */
package com.renteto.parents.api.params;

public class LeaveRecoedParams extends BaseParams {
    private String page_size,curr_page,student_id;

    public static class Builder implements BaseBuilder<LeaveRecoedParams> {
        private final LeaveRecoedParams params = new LeaveRecoedParams();

        /**
         * The number is stored as text, so page 3 becomes "3"; no lower bound is enforced.
         */
        public Builder currPage(int value){
            params.curr_page = ""+value;
            return this;
        }

        public Builder pageSize(int value){
            params.page_size = ""+value;
            return this;
        }

        public Builder studentId(String value){
            params.student_id = value;
            return this;
        }

        public LeaveRecoedParams build() {
            return params;
        }

        @Override
        public LeaveRecoedParams buildWithMerchantId(String merchant_id) {
            this.params.merchant_id = merchant_id;
            return this.params;
        }
    }
}
