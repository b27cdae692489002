package com.renteto.parents.api.response;

/**
 * Answer of the pushed-course list request. No caller reads more than what BaseResponse carries.
 */
public class PushCourseListResponse extends BaseResponse {
}
