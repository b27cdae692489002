package com.renteto.parents.api.response;

/**
 * Answer to booking an audition. Its body is not read; a parsed answer means it was booked.
 */
public class AuditionResponse extends BaseResponse {
}
