/*
 * Carries parent id, city id and a longitude and latitude pair for the recommended course goods
 * list, all as private String fields set through the Builder. Coordinates stay as the caller's
 * text, so their format is up to the caller.
 */
package com.renteto.parents.api.params;

/**
 * 获取推荐课程商品列表接口
 */

public class RecommendGoodsParams extends BaseParams {


    /**
     * 家长id
     */
    private String parent_id;


    /**
     * 城市id
     */
    private String city_id;

    /**
     * 经度
     */
    private String lng;
    /**
     *纬度
     */
    private String lat;



    public static class Builder implements BaseBuilder<RecommendGoodsParams> {

        private final RecommendGoodsParams params = new RecommendGoodsParams();

        public Builder cityId(String str) {
            params.city_id = str;
            return this;
        }

        public Builder parentId(String str){
            params.parent_id = str;
            return this;
        }


        /**
         * lng and lat are set by separate calls and nothing ties them together, so one can be left
         * null while the other is filled.
         */
        public Builder lng(String str){
            params.lng = str;
            return this;
        }
        public Builder lat(String str){
            params.lat = str;
            return this;
        }

        public RecommendGoodsParams build() {
            return params;
        }

        @Override
        public RecommendGoodsParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
