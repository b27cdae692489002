/*
 * Sends its values as a conditions map instead of separate fields. Builder creates the map in its
 * initializer, so getMessage can put into it without a null check.
 */
package com.renteto.parents.api.params;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：获取新消息通知
 */
public class GetMessageNumParams extends BaseParams {
    public Map<String ,String> conditions;

    public static class Builder implements BaseBuilder<GetMessageNumParams>{

        private final GetMessageNumParams params;
        {
            params = new GetMessageNumParams();
            params.conditions = new HashMap<>();
        }

        public Builder getMessage(String user_id,String app_type,String app_key){
            params.conditions.put("user_id",user_id);
            params.conditions.put("app_type",app_type);
            params.conditions.put("app_key",app_key);
            // Copies merchant_id as the field holds it at this moment. A later buildWithMerchantId
            // changes the field, but it does not update this map entry.
            params.conditions.put("merchant_id",params.merchant_id);
            return this;
        }

        public GetMessageNumParams build(){
            return params;
        }

        @Override
        public GetMessageNumParams buildWithMerchantId(String merchantId) {
            params.merchant_id  = merchantId;
            return params;
        }

    }
}
