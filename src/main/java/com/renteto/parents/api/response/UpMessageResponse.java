package com.renteto.parents.api.response;

/**
 * Answer to updating (deleting) a message. Callers read only the code that BaseResponse carries;
 * API_COMM_001 means it was done.
 */
public class UpMessageResponse extends BaseResponse {
}
