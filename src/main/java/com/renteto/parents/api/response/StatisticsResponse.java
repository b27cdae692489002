package com.renteto.parents.api.response;

/**
 * Answer to logging one more login of the parent. Its body is not read.
 */
public class StatisticsResponse extends BaseResponse {
}
