package com.renteto.parents.api.response;

/**
 * Answer to deleting a pay card. Only the status of BaseResponse is read.
 */
public class DeletePayCardResponse extends BaseResponse {
}
