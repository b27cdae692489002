/*
 * Carries only a parent id next to the inherited merchant_id, set through a Builder whose build
 * methods both return the same instance.
 */
package com.renteto.parents.api.params;

public class IXiaoNewWorkParams extends BaseParams {

    private String parent_id;

    public static class Builder implements BaseBuilder<IXiaoNewWorkParams> {
        private final IXiaoNewWorkParams params = new IXiaoNewWorkParams();

        /**
         * Repeated calls overwrite the id, so the last value wins.
         */
        public Builder parentId(String value){
            params.parent_id = value;
            return this;
        }

        public IXiaoNewWorkParams build() {
            return params;
        }

        @Override
        public IXiaoNewWorkParams buildWithMerchantId(String merchant_id) {
            this.params.merchant_id = merchant_id;
            return this.params;
        }
    }
}
