package com.renteto.parents.api.response;

/**
 * Answer to handing in homework. Only the status and code_msg of BaseResponse are read.
 */
public class HomeWorkUploadResponse extends BaseResponse {
}
