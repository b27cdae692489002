package com.renteto.parents.api.response;

/**
 * Answer to closing a statistics record with its end time. Its body is not read.
 */
public class UpdateStaticResponse extends BaseResponse {
}
