/*
 * Builds a conditions map that holds an optional department id and the merchant id. The map is
 * created together with the params in the Builder's initializer.
 */
package com.renteto.parents.api.params;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class GetOrganizationParams extends BaseParams {
    public Map<String, String> conditions;

    public static class Builder implements BaseBuilder<GetOrganizationParams> {
        private final GetOrganizationParams params;

        {
            params = new GetOrganizationParams();
            params.conditions = new HashMap<>();
        }

        public Builder initConditions(String depId) {
            // TextUtils.isEmpty is true for null or "", so a missing department id leaves the key
            // out instead of sending an empty value. A key put by an earlier call stays in the
            // map.
            if (!TextUtils.isEmpty(depId))
                params.conditions.put("department_id", depId);
            params.conditions.put("merchant_id", params.merchant_id);
            return this;
        }

        public GetOrganizationParams build() {
            return params;
        }

        @Override
        public GetOrganizationParams buildWithMerchantId(String merchantId) {
            params.merchant_id  = merchantId;
            return params;
        }
    }
}
