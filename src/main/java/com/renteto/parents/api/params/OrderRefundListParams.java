/*
 * Builds the course refund list request as two string maps, conditions for the filter and
 * page_infos for paging, both created empty when the Builder is constructed so its put calls never
 * hit a null map.
 */
package com.renteto.parents.api.params;

import java.util.HashMap;
import java.util.Map;

/**
 *  课程退款 列表 (新)
 */

public class OrderRefundListParams extends BaseParams {

    public Map<String, String> conditions;
    public Map<String, String> page_infos;

    public static class Builder implements BaseBuilder<OrderRefundListParams> {

        private final OrderRefundListParams params = new OrderRefundListParams();

        public Builder() {
            params.conditions = new HashMap<>();
            params.page_infos = new HashMap<>();
        }

        /**
         * Writes fixed keys, so a second call replaces the earlier values rather than adding more.
         */
        public Builder conditionsInfo(String merchantId,
                                      String parentId) {
            params.conditions.put("merchant_id", merchantId);
            params.conditions.put("parent_id", parentId);
            return this;
        }

        public Builder pageInfo(int currPage,
                                int pageSize) {
            // Paging numbers are stored as text, e.g. pageInfo(2, 20) gives curr_page "2" and
            // page_size "20".
            params.page_infos.put("curr_page", currPage + "");
            params.page_infos.put("page_size", pageSize + "");
            return this;
        }


        public OrderRefundListParams build() {
            return params;
        }


        /**
         * Sets only the top-level merchant_id; the merchant_id key inside conditions comes solely
         * from conditionsInfo, so the two can differ.
         */
        @Override
        public OrderRefundListParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
