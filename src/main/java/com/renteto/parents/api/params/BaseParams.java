package com.renteto.parents.api.params;

import com.renteto.parents.api.ApiConfig;

/**
 * What every request body carries: the merchant and project of the app and the token of the
 * logged-in parent, taken from ApiConfig when the params are made. The builders of the subclasses
 * may set merchant_id again through {@link BaseBuilder#buildWithMerchantId(String)}.
 */
public class BaseParams {
    protected String merchant_id = ApiConfig.getMerchantId();
    protected String project_id = ApiConfig.getProjectId();
    protected String token_key = ApiConfig.tokenVisitor == null ? null : ApiConfig.tokenVisitor.key();
    protected String token_val = ApiConfig.tokenVisitor == null ? null : ApiConfig.tokenVisitor.value();
}
