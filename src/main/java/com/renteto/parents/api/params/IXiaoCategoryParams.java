/*
 * Adds no fields to BaseParams; its Builder only returns the instance, either unchanged or with
 * the inherited merchant_id set by buildWithMerchantId().
 */
package com.renteto.parents.api.params;

public class IXiaoCategoryParams extends BaseParams {
    public static class Builder implements BaseBuilder<IXiaoCategoryParams> {
        private final IXiaoCategoryParams params = new IXiaoCategoryParams();

        public IXiaoCategoryParams build() {
            return params;
        }

        @Override
        public IXiaoCategoryParams buildWithMerchantId(String merchant_id) {
            this.params.merchant_id = merchant_id;
            return this.params;
        }
    }
}
