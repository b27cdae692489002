/*
 * Builds a student course list query as filter and paging maps on one instance. Setters put keys
 * into conditions or page_infos. The merchant id is added either by builderWithDefaultMerchantId,
 * which takes it from ApiConfig, or by buildWithMerchantId, which writes it both into conditions
 * and into the inherited field.
 */
package com.renteto.parents.api.params;

import com.renteto.parents.api.ApiConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Describe: 学员课程信息
 */
public class StudentCourseParams extends BaseParams {
    public Map<String, String> conditions;
    public Map<String, String> page_infos;

    public static class Builder implements BaseBuilder<StudentCourseParams> {
        private final StudentCourseParams params;

        public Builder() {
            this.params = new StudentCourseParams();
            params.conditions = new HashMap<>();
            params.page_infos = new HashMap<>();
        }

        /**
         * Returns the object without any merchant id in conditions.
         */
        public StudentCourseParams build() {
            return params;
        }

        public Builder parentId(String parent_id) {
            params.conditions.put("parent_id", parent_id);
            return this;
        }

        public Builder studentId(String studentId) {
            params.conditions.put("student_id", studentId);
            return this;
        }

        /**
         * The value goes under the key is_enforce, not under a key matching the method name.
         */
        public Builder courseStatus(String courseStatus) {
            params.conditions.put("is_enforce", courseStatus);
            return this;
        }

        /**
         * For example, pageInfo(3, 15) stores curr_page "3" and page_size "15".
         */
        public Builder pageInfo(int page, int perPage) {
            params.page_infos.put("curr_page", page + "");
            params.page_infos.put("page_size", perPage + "");
            return this;
        }

        public StudentCourseParams builderWithDefaultMerchantId() {
            params.conditions.put("merchant_id", ApiConfig.getMerchantId());
            return params;
        }

        @Override
        public StudentCourseParams buildWithMerchantId(String merchantId) {
            params.conditions.put("merchant_id", merchantId);
            params.merchant_id = merchantId;
            return params;
        }
    }
}
