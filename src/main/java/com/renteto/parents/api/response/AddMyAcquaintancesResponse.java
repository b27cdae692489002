package com.renteto.parents.api.response;

/**
 * Answer to adding an acquaintance. Its body is not read; any parsed answer counts as done.
 */
public class AddMyAcquaintancesResponse extends BaseResponse {
}
