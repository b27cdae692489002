/*
 * Defines no fields of its own; the builder only produces an instance, optionally with the
 * inherited merchant_id set through buildWithMerchantId.
 */
package com.renteto.parents.api.params;

public class ArticleInfoParams extends BaseParams {

    public static class Builder implements BaseBuilder<ArticleInfoParams> {
        private final ArticleInfoParams params = new ArticleInfoParams();

        public ArticleInfoParams build() {
            return params;
        }

        @Override
        public ArticleInfoParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
