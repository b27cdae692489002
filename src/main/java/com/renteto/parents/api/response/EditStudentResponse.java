package com.renteto.parents.api.response;

/**
 * Answer to changing a child. Only the status of BaseResponse is read.
 */
public class EditStudentResponse extends BaseResponse {
}
