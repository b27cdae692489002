/*
 * Builds a paged query as two maps. conditions collects the campus, goods, teacher and type
 * filters, and page_infos holds the page index and size. Each setter puts one key, so only the
 * filters a caller sets are sent, and calling a setter twice replaces the earlier value.
 */
package com.renteto.parents.api.params;

import java.util.HashMap;
import java.util.Map;

public class GoodsCommentsParams extends BaseParams {

    public Map<String, String> conditions;
    public Map<String, String> page_infos;

    public static class Builder implements BaseBuilder<GoodsCommentsParams> {
        private final GoodsCommentsParams params;

        {
            params = new GoodsCommentsParams();
            params.conditions = new HashMap<>();
            params.page_infos = new HashMap<>();
        }

        public Builder campusId(String campusId) {
            params.conditions.put("campus_id", campusId);
            return this;
        }
        public Builder goodsId(String goodsId) {
            params.conditions.put("goods_id", goodsId);
            return this;
        }

        public Builder teacherId(String teacher_id){
            params.conditions.put("teacher_id", teacher_id);
            return this;
        }

        public Builder type(String type){
            params.conditions.put("type", type);
            return this;
        }


        /**
         * The ints become decimal strings through "" concatenation, so pageIndex 1 and pageSize 10
         * give "1" and "10". No bounds are checked.
         */
        public Builder pageInfo(int pageIndex, int pageSize) {
            params.page_infos.put("curr_page", "" + pageIndex);
            params.page_infos.put("page_size", "" + pageSize);
            return this;
        }

        public GoodsCommentsParams build() {
            return params;
        }

        @Override
        public GoodsCommentsParams buildWithMerchantId(String merchantId) {
            params.merchant_id  = merchantId;
            return params;
        }
    }
}
