package com.renteto.parents.api.params;

import java.util.List;

public class EditShopCarParams extends BaseParams {
    public List<String> shopping_cart_id;

    public static class Builder implements BaseBuilder<EditShopCarParams> {

        private final EditShopCarParams params = new EditShopCarParams();

        /**
         * Stores the caller's list, not a copy; an empty or null list is passed through unchanged.
         */
        public Builder shopping_cart_id(List<String> val) {
            params.shopping_cart_id = val;
            return this;
        }

        public EditShopCarParams build() {
            return params;
        }

        @Override
        public EditShopCarParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
