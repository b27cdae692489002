package com.renteto.parents.x.event.rx;

/**
 * The parent switched to another merchant.
 */
public class ChangeMerchantEvent {
}
