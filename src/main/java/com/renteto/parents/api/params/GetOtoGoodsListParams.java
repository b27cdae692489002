/*
 * Builds a goods list request as two maps: conditions for filters and page_infos for paging.
 * Builder's initializer creates both maps, so every put finds a map. getOtoGoodsList and pageInfo
 * fill them, and either build method returns the one instance.
 */
package com.renteto.parents.api.params;

import java.util.HashMap;
import java.util.Map;

public class GetOtoGoodsListParams extends BaseParams {


    public Map<String, String> conditions;
    public Map<String, String> page_infos;


    public static class Builder implements BaseBuilder<GetOtoGoodsListParams> {
        private final GetOtoGoodsListParams params;

        {
            params = new GetOtoGoodsListParams();
            params.conditions = new HashMap<>();
            params.page_infos = new HashMap<>();
        }

        public Builder parentId(String parent_id) {

            return this;
        }

        /**
         * Puts all five filter values even when they are null, since HashMap accepts null values.
         * merchant_id is copied from the field as it stands now, and a later buildWithMerchantId
         * does not refresh it.
         */
        public Builder getOtoGoodsList(String grade, String category_ids, String teaching_mode, String parent_id, String fuzzy_query) {

            params.conditions.put("grade", grade);
            params.conditions.put("category_ids", category_ids);
            params.conditions.put("parent_id", parent_id);
            params.conditions.put("fuzzy_query", fuzzy_query);
            params.conditions.put("teaching_mode", teaching_mode);
            params.conditions.put("merchant_id", params.merchant_id);

            return this;
        }

        public Builder pageInfo(int pageIndex, int pageSize) {
            params.page_infos.put("curr_page", "" + pageIndex);
            params.page_infos.put("page_size", "" + pageSize);
            return this;
        }

        public GetOtoGoodsListParams build() {
            return params;
        }

        @Override
        public GetOtoGoodsListParams buildWithMerchantId(String merchantId) {
            params.merchant_id  = merchantId;
            return params;
        }
    }


}
