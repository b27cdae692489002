/*
 * Builds a paged exam listing filter by speciality id, level id and campus id, all kept as
 * Strings. Page values are taken as ints and converted with string concatenation. The builder
 * writes directly into one instance, which build or buildWithMerchantId returns.
 */
package com.renteto.parents.api.params;

import java.util.List;

public class ArtExamParams extends BaseParams {
    private String curr_page;
    private String page_size;
    private String exam_speciality_id;
    private String exam_level_id;
    private String campus_id;


    public static class Builder implements BaseBuilder<ArtExamParams> {
        private final ArtExamParams params = new ArtExamParams();
        private String exam_speciality_id;
        private List<String> exam_level_id;

        /**
         * These setters keep the underscored field names while the paging setters use camelCase;
         * the values are written into params, not into the builder's own fields of the same name.
         */
        public Builder exam_speciality_id(String exam_speciality_id) {
            params.exam_speciality_id = exam_speciality_id;
            return this;
        }

        public Builder exam_level_id(String exam_level_id) {
            params.exam_level_id = exam_level_id;
            return this;
        }

        public Builder currPage(int currPage) {
            params.curr_page = "" + currPage;
            return this;
        }

        public Builder pageSize(int pageSize) {
            params.page_size = "" + pageSize;
            return this;
        }

        public Builder campus_id(String campus_id) {
            params.campus_id = campus_id;
            return this;
        }

        public ArtExamParams build() {
            return params;
        }

        @Override
        public ArtExamParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
