/*
 * Builds a paged query keyed by parent, student and mode. Page numbers enter as ints and are
 * stored as decimal Strings, and build or buildWithMerchantId returns the builder's single
 * instance.
 */
package com.renteto.parents.api.params;

public class ArtCollectionParams extends BaseParams {
    private String curr_page;
    private String page_size;
    private String mode;
    private String parent_id;
    private String student_id;

    public static class Builder implements BaseBuilder<ArtCollectionParams> {
        private final ArtCollectionParams params = new ArtCollectionParams();

        /**
         * String concatenation turns the int into its decimal text; for example, currPage(2)
         * stores "2". No lower bound is enforced, so 0 or negative values pass through.
         */
        public Builder currPage(int currPage) {
            params.curr_page = "" + currPage;
            return this;
        }

        public Builder pageSize(int pageSize) {
            params.page_size = "" + pageSize;
            return this;
        }

        public Builder mode(String mode) {
            params.mode = mode;
            return this;
        }

        public Builder parentId(String parentId) {
            params.parent_id = parentId;
            return this;
        }

        public Builder studentId(String studentId) {
            params.student_id = studentId;
            return this;
        }

        public ArtCollectionParams build() {
            return params;
        }

        @Override
        public ArtCollectionParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
