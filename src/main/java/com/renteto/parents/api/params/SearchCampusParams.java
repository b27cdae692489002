/*
 * Gathers campus search filters and paging into two private maps through a chained Builder.
 * Setters put keys into conditions or page_infos, and a repeated call replaces the earlier value.
 * build() adds the configured merchant id to conditions. buildWithMerchantId() records the given
 * id only in the inherited field, so the two methods leave different merchant data on the object.
 */
package com.renteto.parents.api.params;

import com.renteto.parents.api.ApiConfig;

import java.util.HashMap;
import java.util.Map;

public class SearchCampusParams extends BaseParams {
    private Map<String, String> conditions;
    private Map<String, String> page_infos;

    public static class Builder implements BaseBuilder<SearchCampusParams> {
        private final SearchCampusParams params;

        public Builder() {
            this.params = new SearchCampusParams();
            params.conditions = new HashMap<>();
            params.page_infos = new HashMap<>();
        }

        public Builder cityId(String cityId) {
            params.conditions.put("city_id", cityId);
            return this;
        }

        /**
         * Longitude and latitude are stored as a pair under separate keys.
         */
        public Builder location(String lng, String lat) {
            params.conditions.put("lng", lng);
            params.conditions.put("lat", lat);
            return this;
        }

        public Builder nearby(String nearby) {
            params.conditions.put("nearby", nearby);
            return this;
        }

        public Builder districtId(String dictId) {
            params.conditions.put("district_id", dictId);
            return this;
        }

        public Builder category(String category) {
            params.conditions.put("category", category);
            return this;
        }

        public Builder sort(String sort) {
            params.conditions.put("sort", sort);
            return this;
        }

        public Builder campusName(String campusName) {
            params.conditions.put("campus_name", campusName);
            return this;
        }

        /**
         * The page comes first and the size second, so currPage(1, 10) gives curr_page "1" and
         * page_size "10".
         */
        public Builder currPage(int page, int per_page) {
            params.page_infos.put("page_size", per_page + "");
            params.page_infos.put("curr_page", page + "");
            return this;
        }

        /**
         * Each call puts merchant_id again, so calling build twice returns the same object with
         * the same entry.
         */
        public SearchCampusParams build() {
            params.conditions.put("merchant_id", ApiConfig.getMerchantId());
            return params;
        }

        @Override
        public SearchCampusParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
