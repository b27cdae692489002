/*
 * Builds a paged query keyed by parent, platform and student, either field by field or in one call
 * to getMessage. Paging values are ints turned into decimal Strings, and build or
 * buildWithMerchantId returns the builder's single instance.
 */
package com.renteto.parents.api.params;

public class BenedictionParams extends BaseParams {
    private String parent_id;
    private String student_id;
    private String platform_id;
    private String curr_page;
    private String page_size;

    public static class Builder implements BaseBuilder<BenedictionParams> {
        private final BenedictionParams params = new BenedictionParams();

        public Builder student_id(String student_id) {
            params.student_id = student_id;
            return this;
        }

        public Builder parent_id(String parent_id) {
            params.parent_id = parent_id;
            return this;
        }

        public Builder platform_id(String platform_id) {
            params.platform_id = platform_id;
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


        /**
         * Sets the three ids at once and fixes paging to page 1 with size 9999, stored as "1" and
         * "9999". Calling currPage or pageSize afterwards overrides those values, while calling
         * them before is overwritten.
         */
        public Builder getMessage(String parent_id, String platform_id, String student_id) {
            params.parent_id = parent_id;
            params.platform_id = platform_id;
            params.student_id = student_id;
            params.curr_page = "" + 1;
            params.page_size = "" + 9999;
            return this;
        }

        public BenedictionParams build() {
            return params;
        }

        @Override
        public BenedictionParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
