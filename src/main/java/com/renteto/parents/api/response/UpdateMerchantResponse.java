package com.renteto.parents.api.response;

/**
 * Answer to switching the parent's default merchant. Callers read only the status that
 * BaseResponse carries.
 */
public class UpdateMerchantResponse extends BaseResponse {
}
