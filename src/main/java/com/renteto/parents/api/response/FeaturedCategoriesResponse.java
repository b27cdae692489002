package com.renteto.parents.api.response;

/**
 * Answer of the featured categories endpoint. No caller reads its body.
 */
public class FeaturedCategoriesResponse extends BaseResponse {
}
