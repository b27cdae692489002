/*
 * Builds a timetable query from month, parent, student and open date filters in conditions. Only
 * build() writes the paging entries, fixing them to page 1 and size 65535. The two merchant
 * finishing methods therefore return the object with page_infos empty unless build() ran first.
 * buildWithMerchantId() puts the id both in conditions and in the inherited field.
 */
package com.renteto.parents.api.params;

import com.renteto.parents.api.ApiConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Describe: 课程表条目获取参数
 */
public class TimeTableParams extends BaseParams {
    public Map<String, String> conditions;
    public Map<String, String> page_infos;

    public static class Builder implements BaseBuilder<TimeTableParams> {
        private final TimeTableParams params;

        public Builder() {
            this.params = new TimeTableParams();
            params.conditions = new HashMap<>();
            params.page_infos = new HashMap<>();
        }

        public TimeTableParams build() {
            // request every entry on a single page
            params.page_infos.put("curr_page", "1");
            // Calling build again rewrites the same two entries.
            params.page_infos.put("page_size", "65535");
            return params;
        }


        public Builder currentMonth(String currentMonth) {
            params.conditions.put("current_month", currentMonth);
            return this;
        }

        public Builder parentId(String parentId) {
            params.conditions.put("parent_id", parentId);
            return this;
        }


        public Builder studentId(String studentId) {
            params.conditions.put("student_id", studentId);
            return this;
        }

        public Builder openDate(String openDate) {
            params.conditions.put("open_date", openDate);
            return this;
        }


        public TimeTableParams builderWithDefaultMerchantId() {
            params.conditions.put("merchant_id", ApiConfig.getMerchantId());
            return params;
        }

        @Override
        public TimeTableParams buildWithMerchantId(String merchantId) {
            // Writing to both places keeps conditions and merchant_id equal on this path.
            params.conditions.put("merchant_id", merchantId);
            params.merchant_id = merchantId;
            return params;
        }
    }
}
