package com.renteto.parents.api.response;

/**
 * Answer to paying an order that costs nothing. Callers read only the status that BaseResponse
 * carries.
 */
public class ZeroPayResponse extends BaseResponse {
}
