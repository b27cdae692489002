package com.renteto.parents.api.response;

/**
 * Answer of the home hot categories endpoint. No caller reads its body.
 */
public class HomeCategoryResponse extends BaseResponse {
}
