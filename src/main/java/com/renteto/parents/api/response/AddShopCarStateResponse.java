package com.renteto.parents.api.response;

/**
 * Answer to adding goods to the shopping cart. Only the status of BaseResponse is read.
 */
public class AddShopCarStateResponse extends BaseResponse {
}
