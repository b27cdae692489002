/*
 * Holds a campus id and paging values for a match list request. The Builder turns int pages into
 * strings and returns its one shared instance.
 */
package com.renteto.parents.api.params;

import java.util.List;

public class MatcheListParams extends BaseParams {
    private String curr_page;
    private String page_size;
    private String campus_id;

    public static class Builder implements BaseBuilder<MatcheListParams> {
        private final MatcheListParams params = new MatcheListParams();
        private String exam_speciality_id;
        private List<String> exam_level_id;

        /**
         * Stores the number as decimal text, for example 1 as "1", with no range check.
         */
        public Builder currPage(int value) {
            params.curr_page = "" + value;
            return this;
        }

        public Builder pageSize(int value) {
            params.page_size = "" + value;
            return this;
        }

        public Builder campus_id(String value) {
            params.campus_id = value;
            return this;
        }

        public MatcheListParams build() {
            return params;
        }

        @Override
        public MatcheListParams buildWithMerchantId(String merchant_id) {
            this.params.merchant_id = merchant_id;
            return this.params;
        }
    }
}
