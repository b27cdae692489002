/*
 * Builders of request params that set merchant_id as they build.
 */
package com.renteto.parents.api.params;

public interface BaseBuilder<T extends BaseParams> {

    T buildWithMerchantId(String merchant_id);
}
