/*
 * Holds a single update time for a category request, set through a builder that returns its one
 * instance.
 */
package com.renteto.parents.api.params;

public class CategoryParams extends BaseParams{
    private String update_time;

    public static class Builder implements BaseBuilder<CategoryParams>{
        private final CategoryParams params=new CategoryParams();
        /**
         * The time is stored as the caller's String, with no parsing or format check.
         */
        public Builder updateTime(String updateTime){
            params.update_time=updateTime;
            return this;
        }

        public CategoryParams build() {
            return params;
        }

        @Override
        public CategoryParams buildWithMerchantId(String merchantId) {
            params.merchant_id=merchantId;
            return params;
        }
    }
}
