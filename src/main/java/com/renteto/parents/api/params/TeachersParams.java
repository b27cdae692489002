/*
 * Builds a teacher list query from filters such as name, district, category, grade, sex,
 * seniority, campus and city in a conditions map, plus paging in page_infos. Each setter puts one
 * key and returns the builder, so a repeated call keeps the last value. build() adds the
 * configured merchant id to conditions. buildWithMerchantId() sets only the inherited field and
 * leaves conditions without merchant_id.
 */
package com.renteto.parents.api.params;

import com.renteto.parents.api.ApiConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Describe: 老师列表
 */
public class TeachersParams extends BaseParams {
    public Map<String, String> conditions;
    public Map<String, String> page_infos;

    public static class Builder implements BaseBuilder<TeachersParams> {
        private final TeachersParams params;

        public Builder() {
            this.params = new TeachersParams();
            params.conditions = new HashMap<>();
            params.page_infos = new HashMap<>();
        }

        public Builder name(String name) {
            params.conditions.put("name", name);
            return this;
        }

        public Builder districtId(String districtId) {
            params.conditions.put("district_id", districtId);
            return this;
        }

        public Builder categoryId(String categoryId) {
            params.conditions.put("category_id", categoryId);
            return this;
        }

        public Builder gradeId(String gradeId) {
            params.conditions.put("grade_id", gradeId);
            return this;
        }

        public Builder sex(String sex) {
            params.conditions.put("sex", sex);
            return this;
        }

        public Builder seniority(String seniority) {
            params.conditions.put("seniority", seniority);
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
         * For example, pageInfo(2, 10) stores curr_page "2" and page_size "10"; without this call
         * page_infos stays empty.
         */
        public Builder pageInfo(int page, int perPage) {
            params.page_infos.put("curr_page", page + "");
            params.page_infos.put("page_size", perPage + "");
            return this;
        }

        /**
         * ApiConfig.getMerchantId() runs at build time, not when the builder is created.
         */
        public TeachersParams build() {
            params.conditions.put("merchant_id", ApiConfig.getMerchantId());
            return params;
        }

        /**
         * Conditions gain no merchant_id on this path.
         */
        @Override
        public TeachersParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
