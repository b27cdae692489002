/*
 * Builds a paged camp list query limited by campus id. Page number and page size arrive as ints
 * and are stored as decimal Strings, and the single instance is returned by build or
 * buildWithMerchantId.
 */
package com.renteto.parents.api.params;

import java.util.List;

/**
 * 营地列表
 */
public class CampListParams extends BaseParams {


    private String curr_page;
    private String page_size;
    private String campus_id;

    public static class Builder implements BaseBuilder<CampListParams> {
        private final CampListParams params = new CampListParams();
        private String exam_speciality_id;
        private List<String> exam_level_id;

        public Builder currPage(int currPage) {
            params.curr_page = "" + currPage;
            return this;
        }

        /**
         * For example, pageSize(20) stores "20"; a zero or negative size is stored as given.
         */
        public Builder pageSize(int pageSize) {
            params.page_size = "" + pageSize;
            return this;
        }

        public Builder campus_id(String campus_id) {
            params.campus_id = campus_id;
            return this;
        }

        public CampListParams build() {
            return params;
        }

        @Override
        public CampListParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
