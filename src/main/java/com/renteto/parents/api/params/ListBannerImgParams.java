/*
 * Carries a banner category filter, set by a Builder that returns its one instance either
 * unchanged or with merchant_id filled.
 */
package com.renteto.parents.api.params;

public class ListBannerImgParams extends BaseParams {
    /**
     * Left null when category() is never called.
     */
    private String category;

    public static class Builder implements BaseBuilder<ListBannerImgParams> {
        private final ListBannerImgParams params = new ListBannerImgParams();

        public ListBannerImgParams build() {
            return params;
        }

        public Builder category(String value){
            params.category = value;
            return this;
        }

        @Override
        public ListBannerImgParams buildWithMerchantId(String merchant_id) {
            this.params.merchant_id = merchant_id;
            return this.params;
        }
    }
}
