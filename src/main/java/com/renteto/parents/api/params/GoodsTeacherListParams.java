/*
 * Holds city, district, category and campus ids as private fields of a single instance. Each
 * Builder setter fills one field and returns the builder for chaining, and the build methods
 * return the instance.
 */
package com.renteto.parents.api.params;

/**
 * 描述：获取教师列表
 */
public class GoodsTeacherListParams extends BaseParams {

    private String city_id;
    private String district_id;
    private String category_id;
    private String campus_id;

    public static class Builder implements BaseBuilder<GoodsTeacherListParams>{

        private final GoodsTeacherListParams params;
        {
            params = new GoodsTeacherListParams();
        }

        /**
         * Returns the live instance, so ids that were not set stay null and setter calls made
         * afterwards still change it.
         */
        public GoodsTeacherListParams build(){
            return params;
        }
        public Builder cityId(String city_id){
            params.city_id = city_id;
            return this;
        }
        public Builder districtId(String district_id){
            params.district_id = district_id;
            return this;
        }
        public Builder categoryId(String category_id){
            params.category_id = category_id;
            return this;
        }
        public Builder campusId(String campus_id){
            params.campus_id = campus_id;
            return this;
        }
        @Override
        public GoodsTeacherListParams buildWithMerchantId(String merchantId) {
            params.merchant_id  = merchantId;
            return params;
        }
    }

}
