package com.renteto.parents.api.response;

/**
 * Answer to cancelling an order. Its body is not read; a parsed answer means it was cancelled.
 */
public class CancelOrderResponse extends BaseResponse {
}
