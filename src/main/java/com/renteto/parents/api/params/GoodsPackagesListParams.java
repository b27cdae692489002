/*
 * Builds a paged request with two maps. The conditions map carries the goods id, the parent id and
 * a lat/lng pair, and the page_infos map carries the page index and size. Builder's initializer
 * creates both maps.
 */
package com.renteto.parents.api.params;

import java.util.HashMap;
import java.util.Map;

public class GoodsPackagesListParams extends BaseParams {


    public Map<String, String> conditions;
    public Map<String, String> page_infos;

    public static class Builder implements BaseBuilder<GoodsPackagesListParams> {
        private final GoodsPackagesListParams params;

        {
            params = new GoodsPackagesListParams();
            params.conditions = new HashMap<>();
            params.page_infos = new HashMap<>();
        }

        /**
         * Puts all four keys in one call. Coordinates are passed as strings and stored unchanged,
         * and null arguments remain as map entries.
         */
        public Builder goodsId(String goods_id, String parent_id, String lat, String lng) {
            params.conditions.put("goods_id", goods_id);
            params.conditions.put("parent_id", parent_id);
            params.conditions.put("lat", lat);
            params.conditions.put("lng", lng);
            return this;
        }


        public Builder pageInfo(int pageIndex, int pageSize) {
            params.page_infos.put("curr_page", "" + pageIndex);
            params.page_infos.put("page_size", "" + pageSize);
            return this;
        }

        public GoodsPackagesListParams build() {
            return params;
        }

        @Override
        public GoodsPackagesListParams buildWithMerchantId(String merchantId) {
            params.merchant_id  = merchantId;
            return params;
        }
    }
}
