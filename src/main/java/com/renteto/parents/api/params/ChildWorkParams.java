/*
 * Builds a request whose filters sit in a conditions map and whose paging sits in a page_infos
 * map, both String to String. Each setter puts keys into those maps. The two build paths store the
 * merchant id in different places.
 */
package com.renteto.parents.api.params;

import com.renteto.parents.api.ApiConfig;

import java.util.HashMap;
import java.util.Map;

public class ChildWorkParams extends BaseParams {
    public Map<String, String> conditions;
    public Map<String, String> page_infos;

    public static class Builder implements BaseBuilder<ChildWorkParams> {

        private final ChildWorkParams params = new ChildWorkParams();

        /**
         * The maps are created only here, so a ChildWorkParams made without this Builder has both
         * fields null.
         */
        public Builder() {
            params.conditions = new HashMap<>();
            params.page_infos = new HashMap<>();
        }


        public ChildWorkParams build() {
            return params;
        }

        public Builder parentId(String val) {
            params.conditions.put("parent_id", val);
            return this;
        }

        public Builder studentId(String val) {
            params.conditions.put("student_id", val);
            return this;
        }

        public Builder status(String val) {
            params.conditions.put("status", val);
            return this;
        }

        /**
         * Ints become strings by concatenation: pageInfo(2, 20) stores "2" and "20". A second call
         * overwrites both keys.
         */
        public Builder pageInfo(int curr_page, int page_size) {
            params.page_infos.put("curr_page", "" + curr_page);
            params.page_infos.put("page_size", "" + page_size);
            return this;
        }

        /**
         * Reads ApiConfig.getMerchantId() at call time and puts it into conditions, leaving the
         * inherited merchant_id field untouched.
         */
        public ChildWorkParams buildWithDefaultMerchantId() {
            params.conditions.put("merchant_id",ApiConfig.getMerchantId());
            return params;
        }

        @Override
        public ChildWorkParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
