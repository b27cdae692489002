/*
 * Holds one name value plus the inherited merchant_id. The Builder fills a single instance and
 * returns it, uncopied, from either build method.
 */
package com.renteto.parents.api.params;

public class ChildSchoolsParams extends BaseParams {
    public String name;

    public static class Builder implements BaseBuilder<ChildSchoolsParams> {

        private final ChildSchoolsParams params = new ChildSchoolsParams();

        public Builder name(String val) {
            params.name = val;
            return this;
        }


        public ChildSchoolsParams build() {
            return params;
        }

        @Override
        public ChildSchoolsParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
