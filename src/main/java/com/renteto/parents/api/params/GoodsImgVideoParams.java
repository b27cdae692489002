/*
 * Builds a paged query from two maps: a conditions map holding only a campus id, and a page_infos
 * map holding the page index and size. Both maps exist from the Builder's initializer on.
 */
package com.renteto.parents.api.params;

import java.util.HashMap;
import java.util.Map;

/**
 * Description : 商品相册——图片与视频接口
 */

public class GoodsImgVideoParams extends BaseParams {
    public Map<String, String> conditions;
    public Map<String, String> page_infos;

    public static class Builder implements BaseBuilder<GoodsImgVideoParams> {
        private final GoodsImgVideoParams params;

        {
            params = new GoodsImgVideoParams();
            params.conditions = new HashMap<>();
            params.page_infos = new HashMap<>();
        }

        public Builder campusId(String campusId) {
            params.conditions.put("campus_id", campusId);
            return this;
        }


        /**
         * Stores the ints as decimal strings, so 2 and 15 become "2" and "15". A repeat call
         * overwrites both keys.
         */
        public Builder pageInfo(int pageIndex, int pageSize) {
            params.page_infos.put("curr_page", "" + pageIndex);
            params.page_infos.put("page_size", "" + pageSize);
            return this;
        }

        public GoodsImgVideoParams build() {
            return params;
        }

        @Override
        public GoodsImgVideoParams buildWithMerchantId(String merchantId) {
            params.merchant_id  = merchantId;
            return params;
        }
    }


}
