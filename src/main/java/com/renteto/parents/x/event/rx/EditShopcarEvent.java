package com.renteto.parents.x.event.rx;

/**
 * The shopping cart was edited.
 */
public class EditShopcarEvent {
}
