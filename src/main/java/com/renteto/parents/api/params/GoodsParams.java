/*
 * Builds a filtered, paged query as a conditions map of filters and a page_infos map of paging
 * values. Each Builder method puts one or two keys, so only the filters a caller sets are sent,
 * and a repeat call replaces the earlier value. The merchant id can reach the request in two ways.
 * merchantId and buildWithDefaultMerchantId put it into conditions, while buildWithMerchantId sets
 * the inherited merchant_id field and leaves the map untouched.
 */
package com.renteto.parents.api.params;

import com.renteto.parents.api.ApiConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：获取课程（搜索接口）
 */

public class GoodsParams extends BaseParams {
    /**
     * The values are typed as Object because classTime stores a List of strings next to the plain
     * string filters.
     */
    public Map<String, Object> conditions;
    public Map<String, String> page_infos;


    public static class Builder implements BaseBuilder<GoodsParams> {
        private final GoodsParams params;
        {
            params = new GoodsParams();
            params.conditions = new HashMap<>();
            params.page_infos = new HashMap<>();
        }

        /**
         * Writes the merchant id into conditions, not into the merchant_id field that
         * buildWithMerchantId sets.
         */
        public Builder merchantId(String merchantId){
            params.conditions.put("merchant_id",merchantId);
            return this;
        }

        public Builder campusId(String campusId){
            params.conditions.put("campus_id",campusId);
            return this;
        }

        public Builder cityId(String cityId){
            params.conditions.put("city_id",cityId);
            return this;
        }
        
        /**
         * Puts lng and lat together in one call, so this method cannot send one coordinate without
         * the other.
         */
        public Builder lngLat(String lng,String lat){
            params.conditions.put("lng",lng);
            params.conditions.put("lat",lat);
            return this;
        }

        public Builder goodsName(String goodsName){
            params.conditions.put("goods_name",goodsName);
            return this;
        }
        
        public Builder nearby(String nearby){
            params.conditions.put("nearby", nearby);
            return this;
        }
        public Builder districtId(String district_id){
            params.conditions.put("district_id", district_id);
            return this;
        }

        public Builder start_date(String start_date){
            params.conditions.put("start_date", start_date);
            return this;
        }
        
        public Builder category(String category){
            params.conditions.put("category", category);
            return this;
        }

        public Builder sort(String sort){
            params.conditions.put("sort", sort);
            return this;
        }
        
        /**
         * Flag values such as is_audition and is_transfer arrive as strings and are stored as
         * given. No format is checked here.
         */
        public Builder setAudition(String is_audition){
            params.conditions.put("is_audition", is_audition);
            return this;
        }

        public Builder setTransfer(String is_transfer){
            params.conditions.put("is_transfer", is_transfer);
            return this;
        }
        
        public Builder retreatRule(String retreatRule){
            params.conditions.put("retreat_rule", retreatRule);
            return this;
        }
        
        public Builder isShow(String isShow){
            params.conditions.put("is_show", isShow);
            return this;
        }
        
        public Builder setOpenClass(String isOpenClass){
            params.conditions.put("is_open_class", isOpenClass);
            return this;
        }
        
        public Builder continuousSignUp(String continuousSignUp){
            params.conditions.put("continuous_sign_up", continuousSignUp);
            return this;
        }
        
        public Builder packages(String packages){
            params.conditions.put("packages", packages);
            return this;
        }
        
        public Builder classWeek(String classWeek){
            params.conditions.put("class_week", classWeek);
            return this;
        }
        /**
         * Stores the given list itself rather than a copy, so later changes to it show in the
         * request.
         */
        public Builder classTime(List<String> classTime){
            params.conditions.put("class_time", classTime);
            return this;
        }


        public Builder priceRegion(String priceRegion){
            params.conditions.put("price_region", priceRegion);
            return this;
        }

        public Builder teacherId(String teacherId){
            params.conditions.put("teacher_id", teacherId);
            return this;
        }

        public Builder discountPlanId(String discountPlanId){
            params.conditions.put("discount_plan_id", discountPlanId);
            return this;
        }

        public Builder privileges(String privileges){
            params.conditions.put("privileges", privileges);
            return this;
        }

        public Builder gradeId(String gradeId){
            params.conditions.put("grade_id", gradeId);
            return this;
        }


        /**
         * Converts the ints through "" concatenation, so pageIndex 1 and pageSize 20 yield "1" and
         * "20".
         */
        public Builder pageInfo(int pageIndex,int pageSize){
            params.page_infos.put("curr_page",""+pageIndex);
            params.page_infos.put("page_size",""+pageSize);
            return this;
        }

        /**
         * Puts the merchant id from ApiConfig.getMerchantId() into conditions, overwriting any
         * value set through merchantId. It returns the same instance that build() returns.
         */
        public GoodsParams buildWithDefaultMerchantId() {
            params.conditions.put("merchant_id",ApiConfig.getMerchantId());
            return params;
        }


        public GoodsParams build() {
            return params;
        }

        @Override
        public GoodsParams buildWithMerchantId(String merchantId) {
            params.merchant_id  = merchantId;
            return params;
        }




    }


}
