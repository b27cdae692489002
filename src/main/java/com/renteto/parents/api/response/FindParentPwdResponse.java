package com.renteto.parents.api.response;

/**
 * Answer to resetting the password. Only code_msg of BaseResponse is read, on failure.
 */
public class FindParentPwdResponse extends BaseResponse {
}
