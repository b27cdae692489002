/*
 * Carries the parent, goods and quantity for a cart addition. The fields are private with no
 * accessors, so they can only be set through the nested builder.
 */
package com.renteto.parents.api.params;

public class AddShopCarParams extends BaseParams {
    private String parent_id;
    private String goods_id;
    private String number;

    public static class Builder implements BaseBuilder<AddShopCarParams>{

        private final AddShopCarParams params=new AddShopCarParams();


        public Builder parentId(String parentId){
            params.parent_id=parentId;
            return this;
        }

        public Builder goodsID(String goodsID){
            params.goods_id=goodsID;
            return this;
        }

        /**
         * The quantity is kept as the String given, with no check for zero or negative values.
         */
        public Builder number(String number){
            params.number=number;
            return this;
        }

        public AddShopCarParams build() {
            return params;
        }

        @Override
        public AddShopCarParams buildWithMerchantId(String merchantId) {
            params.merchant_id=merchantId;
            return params;
        }
    }

}
