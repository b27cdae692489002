/*
 * Holds a private parent id filled by Builder.parentId. build returns the single instance, and
 * buildWithMerchantId returns it after writing the inherited merchant_id.
 */
package com.renteto.parents.api.params;

/**
 * 描述：首页最新通知接口
 */

public class HomeNoticeParams extends BaseParams {

    private String parent_id;

    public static class Builder implements BaseBuilder<HomeNoticeParams> {

        private final HomeNoticeParams params;
        {
            params = new HomeNoticeParams();
        }



        public Builder parentId(String parent_id){
            params.parent_id = parent_id;
            return this;
        }

        public HomeNoticeParams build(){
            return params;
        }

        @Override
        public HomeNoticeParams buildWithMerchantId(String merchantId) {
            params.merchant_id  = merchantId;
            return params;
        }

    }


}
