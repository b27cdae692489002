package com.renteto.parents.api.response;

/**
 * Answer to cancelling an audition. Its body is not read; a parsed answer means it was cancelled.
 */
public class CancelAuditionResponse extends BaseResponse {
}
