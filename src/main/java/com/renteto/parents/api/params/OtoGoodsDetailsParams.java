/*
 * Holds the one-to-one goods id and parent id for the goods detail request, filled through a
 * Builder whose setters write into a single instance that build and buildWithMerchantId both
 * return.
 */
package com.renteto.parents.api.params;

/**
  @desc # (新)一对一 =》商品的详情接口
*/

public class OtoGoodsDetailsParams extends BaseParams{
    /**
     * 商品的oto_id
     */
    private String oto_id;

    /**
     * 家长
     */
    private String parent_id;

    public static class Builder implements BaseBuilder<OtoGoodsDetailsParams> {

        private final OtoGoodsDetailsParams params = new OtoGoodsDetailsParams();

        public Builder otoId(String oto_id){
            params.oto_id = oto_id;
            return this;
        }

        public Builder parentId(String parent_id){
            params.parent_id = parent_id;
            return this;
        }

        public OtoGoodsDetailsParams build() {
            return params;
        }

        /**
         * Calling this after build still changes the object build already returned.
         */
        @Override
        public OtoGoodsDetailsParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
