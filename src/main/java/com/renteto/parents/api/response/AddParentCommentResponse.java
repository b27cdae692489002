package com.renteto.parents.api.response;

/**
 * Answer to a lesson comment. Its body is not read; a parsed answer means the comment was saved.
 */
public class AddParentCommentResponse extends BaseResponse {
}
