/*
 * Holds a goods id and a parent id for a detail request. Builder writes both into one private
 * instance and returns it from build, or from buildWithMerchantId after setting the inherited
 * merchant id.
 */
package com.renteto.parents.api.params;

public class GoodsDetailParams extends BaseParams{
    private  String	 goods_id;//    商品id
    private  String	 parent_id;//    家长id

    public static class Builder implements BaseBuilder<GoodsDetailParams> {
        private final GoodsDetailParams params;
        {
            params = new GoodsDetailParams();
        }
        public Builder goodsId(String goods_id) {
            params.goods_id = goods_id;
            return this;
        }
        public Builder parentId(String parent_id) {
            params.parent_id = parent_id;
            return this;
        }
        /**
         * Returns the live instance, and any id that was not set stays null.
         */
        public GoodsDetailParams build() {
            return params;
        }

        @Override
        public GoodsDetailParams buildWithMerchantId(String merchantId) {
            params.merchant_id  = merchantId;
            return params;
        }
    }
}
