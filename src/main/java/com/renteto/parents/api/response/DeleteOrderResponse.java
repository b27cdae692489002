package com.renteto.parents.api.response;

/**
 * Answer to deleting an order. Its body is not read; a parsed answer means it was deleted.
 */
public class DeleteOrderResponse extends BaseResponse {
}
