package com.renteto.parents.api.params;

/**
 * Asks for the merchant's own information; the merchant goes with every params.
 */
public class MerchantDefaultInfoParams extends BaseParams {
}
