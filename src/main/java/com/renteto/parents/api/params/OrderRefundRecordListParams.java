/*
 * Builds the course refund record list request from two string maps, conditions holding merchant
 * id, parent id and quit status, and page_infos holding paging text. The Builder allocates both
 * maps up front and returns its one instance from build or buildWithMerchantId.
 */
package com.renteto.parents.api.params;

import java.util.HashMap;
import java.util.Map;

/**
 * 课程退款 记录 列表 (新)
 */

public class OrderRefundRecordListParams extends BaseParams {

    public Map<String, String> conditions;
    public Map<String, String> page_infos;

    public static class Builder implements BaseBuilder<OrderRefundRecordListParams> {

        private final OrderRefundRecordListParams params = new OrderRefundRecordListParams();

        public Builder() {
            params.conditions = new HashMap<>();
            params.page_infos = new HashMap<>();
        }

        public Builder conditionsInfo(String merchantId,
                                      String parentId,
                                      String quit_status) {
            params.conditions.put("merchant_id", merchantId);
            params.conditions.put("parent_id", parentId);
            // A null quit_status is still stored as a key with a null value, since HashMap accepts
            // null values.
            params.conditions.put("quit_status", quit_status);
            return this;
        }

        public Builder pageInfo(int currPage,
                                int pageSize) {
            params.page_infos.put("curr_page", currPage + "");
            params.page_infos.put("page_size", pageSize + "");
            return this;
        }

        public OrderRefundRecordListParams build() {
            return params;
        }

        @Override
        public OrderRefundRecordListParams buildWithMerchantId(String merchantId) {
            // Touches only the inherited field, not the merchant_id entry in conditions.
            params.merchant_id = merchantId;
            return params;
        }
    }
}
