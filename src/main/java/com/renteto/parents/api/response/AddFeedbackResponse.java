package com.renteto.parents.api.response;

/**
 * Answer to a feedback submission. Only the status and code_msg of BaseResponse are read.
 */
public class AddFeedbackResponse extends BaseResponse {
}
