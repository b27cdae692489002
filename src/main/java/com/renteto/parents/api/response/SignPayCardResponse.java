package com.renteto.parents.api.response;

/**
 * Answer to signing a bank card with its SMS code. Callers read only the status that
 * BaseResponse carries.
 */
public class SignPayCardResponse extends BaseResponse {
}
