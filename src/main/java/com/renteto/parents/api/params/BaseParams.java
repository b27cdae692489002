package com.renteto.parents.api.params;

/**
 * What every request body carries; the builders of the subclasses fill merchant_id through
 * {@link BaseBuilder#buildWithMerchantId(String)}.
 */
public class BaseParams {
    protected String merchant_id;
}
