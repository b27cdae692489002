package com.renteto.parents.api.response;

/**
 * Answer to confirming a quick (bank card) payment with its SMS code. Callers read only the
 * status that BaseResponse carries.
 */
public class PayConfirmResponse extends BaseResponse {
}
