/*
 * Holds a private parent id that is set through the Builder. build returns the one instance, and
 * buildWithMerchantId returns it after writing the inherited merchant_id.
 */
package com.renteto.parents.api.params;

/**
 * Description : 最新消息接口
 */

public class HomeMessageParams extends BaseParams {

    private String parent_id;

    public static class Builder implements BaseBuilder<HomeMessageParams> {

        private final HomeMessageParams params;
        {
            params = new HomeMessageParams();
        }



        public Builder parentId(String parent_id){
            params.parent_id = parent_id;
            return this;
        }

        public HomeMessageParams build(){
            return params;
        }

        @Override
        public HomeMessageParams buildWithMerchantId(String merchantId) {
            params.merchant_id  = merchantId;
            return params;
        }

    }


}
