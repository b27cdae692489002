/*
 * Builds a query for open timetable dates, with filters in conditions and paging in page_infos.
 * Setters put keys and return the builder. build() adds no merchant id, and
 * builderWithDefaultMerchantId() adds the configured one to conditions. buildWithMerchantId() puts
 * the given id only in conditions and leaves the inherited merchant_id field as it was.
 */
package com.renteto.parents.api.params;

import com.renteto.parents.api.ApiConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Describe: 课程表空课时间条目获取参数
 */
public class TimeTableOpenDateParams extends BaseParams {
    public Map<String, String> conditions;
    public Map<String, String> page_infos;

    public static class Builder implements BaseBuilder<TimeTableOpenDateParams> {
        private final TimeTableOpenDateParams params;

        public Builder() {
            this.params = new TimeTableOpenDateParams();
            params.conditions = new HashMap<>();
            params.page_infos = new HashMap<>();
        }

        public Builder parentId(String parentId) {
            params.conditions.put("parent_id", parentId);
            return this;
        }

        public Builder currentMonth(String currentMonth) {
            params.conditions.put("current_month", currentMonth);
            return this;
        }

        public Builder studentId(String studentId) {
            params.conditions.put("student_id", studentId);
            return this;
        }

        /**
         * Stored as the given text; no date format is checked.
         */
        public Builder openDate(String openDate) {
            params.conditions.put("open_date", openDate);
            return this;
        }

        public TimeTableOpenDateParams build() {
            return params;
        }

        /**
         * For example, pageInfo(1, 31) stores curr_page "1" and page_size "31".
         */
        public Builder pageInfo(int page, int perPage) {
            params.page_infos.put("curr_page", page + "");
            params.page_infos.put("page_size", perPage + "");
            return this;
        }

        public TimeTableOpenDateParams builderWithDefaultMerchantId() {
            params.conditions.put("merchant_id", ApiConfig.getMerchantId());
            return params;
        }

        /**
         * Unlike TimeTableParams, this does not set the inherited field.
         */
        @Override
        public TimeTableOpenDateParams buildWithMerchantId(String merchantId) {
            params.conditions.put("merchant_id", merchantId);
            return params;
        }
    }
}
