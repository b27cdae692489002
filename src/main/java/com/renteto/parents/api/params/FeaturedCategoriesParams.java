package com.renteto.parents.api.params;

/**
 * Asks for the merchant's featured categories with their goods.
 */
public class FeaturedCategoriesParams extends BaseParams {
}
