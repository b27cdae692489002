package com.renteto.parents.api.response;

/**
 * Answer to changing the shopping cart. Its body is not read; the cart is fetched again.
 */
public class EditShopCarStateResponse extends BaseResponse {
}
