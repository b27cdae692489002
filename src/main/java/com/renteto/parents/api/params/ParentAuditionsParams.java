/*
 * Builds the free-trial list request for a parent as a conditions map and a page_infos map, both
 * created in the Builder constructor. The conditions map holds Object values so that status can be
 * stored as a list beside the string ids.
 */
package com.renteto.parents.api.params;

import com.renteto.parents.api.ApiConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
  @desc # 免费试听 获取家长试听列表接口 必填参数
*/

public class ParentAuditionsParams extends BaseParams{

    public Map<String, Object> conditions;
    public Map<String, String> page_infos;
    public static class Builder implements BaseBuilder<ParentAuditionsParams> {

        private final ParentAuditionsParams params = new ParentAuditionsParams();

        public Builder() {
            this.params.conditions = new HashMap<>();
            params.page_infos = new HashMap<>();
        }

        public ParentAuditionsParams build() {
            return params;
        }

        public Builder parentId(String parentId) {
            this.params.conditions.put("parent_id", parentId);
            return this;
        }

        public Builder status(List<String> status) {
            // The list itself becomes the value and is kept by reference.
            this.params.conditions.put("status", status);
            return this;
        }

        public Builder pageInfo(int currPage,
                                int pageSize) {
            params.page_infos.put("curr_page", currPage + "");
            params.page_infos.put("page_size", pageSize + "");
            return this;
        }

        /**
         * 设置默认商户id
         */
        public ParentAuditionsParams builderWithDefaultMerchantId() {
            // Reads the merchant id from ApiConfig into conditions only; the top-level merchant_id
            // is left as it was.
            params.conditions.put("merchant_id", ApiConfig.getMerchantId());
            return params;
        }

        @Override
        public ParentAuditionsParams buildWithMerchantId(String merchantId) {
            // Writes the same id to conditions and to the inherited field, so both agree.
            params.conditions.put("merchant_id",merchantId);
            params.merchant_id = merchantId;
            return params;
        }
    }
}
