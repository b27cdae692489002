/*
 * Builds the course push list request as conditions and page_infos string maps, both created when
 * the Builder is constructed.
 */
package com.renteto.parents.api.params;

import java.util.HashMap;
import java.util.Map;

/**
  @desc # 课程推送
*/

public class PushCourseListParams extends BaseParams{
    public Map<String, String> conditions;
    public Map<String, String> page_infos;

    public static class Builder implements BaseBuilder<PushCourseListParams> {

        private final PushCourseListParams params = new PushCourseListParams();

        public Builder() {
            params.conditions = new HashMap<>();
            params.page_infos = new HashMap<>();
        }

        /**
         * Copies project_id and merchant_id from the inherited fields as they stand at this
         * moment, so a later buildWithMerchantId updates only the top-level field and the
         * conditions entry keeps the earlier value, possibly null.
         */
        public Builder getPush(String parent_id) {
            params.conditions.put("project_id", params.project_id);
            params.conditions.put("parent_id", parent_id);
            params.conditions.put("merchant_id", params.merchant_id);
            return this;
        }



        public Builder pageInfo(int currPage,
                                int pageSize) {
            // pageInfo(1, 20) stores "1" and "20".
            params.page_infos.put("curr_page", currPage + "");
            params.page_infos.put("page_size", pageSize + "");
            return this;
        }

        public PushCourseListParams build() {
            return params;
        }

        @Override
        public PushCourseListParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
