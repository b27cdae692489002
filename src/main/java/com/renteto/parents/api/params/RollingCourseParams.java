/*
 * Collects filters and paging for a course list request through a fluent Builder that fills two
 * maps on a single RollingCourseParams instance. Each setter puts one key into conditions or
 * page_infos and returns the builder, so calls chain in any order, and a repeated key keeps the
 * last value. The three finishing methods all return that same instance. They differ only in where
 * the merchant id lands: in the conditions map or in the inherited merchant_id field.
 */
package com.renteto.parents.api.params;

import com.renteto.parents.api.ApiConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Describe:活动课列表
 */
public class RollingCourseParams extends BaseParams {
    /**
     * Values are typed Object, unlike the String maps in the other params classes, though every
     * setter here stores a String.
     */
    public Map<String, Object> conditions;
    public Map<String, String> page_infos;

    public static class Builder implements BaseBuilder<RollingCourseParams> {
        private final RollingCourseParams params;

        public Builder() {
            this.params = new RollingCourseParams();
            params.conditions = new HashMap<>();
            params.page_infos = new HashMap<>();
        }

        public Builder merchantId(String merchantId) {
            params.conditions.put("merchant_id", merchantId);
            return this;
        }

        public Builder campusId(String campusId) {
            params.conditions.put("campus_id", campusId);
            return this;
        }

        public Builder cityId(String cityId) {
            params.conditions.put("city_id", cityId);
            return this;
        }

        /**
         * Both coordinates are stored together under separate keys; passing null for either still
         * puts that key, mapped to null.
         */
        public Builder lngLat(String lng, String lat) {
            params.conditions.put("lng", lng);
            params.conditions.put("lat", lat);
            return this;
        }

        public Builder courseName(String courseName) {
            params.conditions.put("course_name", courseName);
            return this;
        }

        public Builder nearby(String nearby) {
            params.conditions.put("nearby", nearby);
            return this;
        }

        public Builder category(String category) {
            params.conditions.put("category", category);
            return this;
        }

        /**
         * Both numbers are turned into text, so pageInfo(2, 20) gives curr_page "2" and page_size
         * "20".
         */
        public Builder pageInfo(int page, int pageNumber) {
            params.page_infos.put("curr_page", page + "");
            params.page_infos.put("page_size", pageNumber + "");
            return this;
        }

        /**
         * Writes ApiConfig's merchant id into conditions and replaces any value set by
         * merchantId(); the inherited merchant_id field is not set.
         */
        public RollingCourseParams buildWithDefaultMerchantId() {
            params.conditions.put("merchant_id", ApiConfig.getMerchantId());
            return params;
        }

        public RollingCourseParams build() {
            return params;
        }

        /**
         * Sets only the inherited field, so conditions keeps whatever merchantId() put there, if
         * anything.
         */
        @Override
        public RollingCourseParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
