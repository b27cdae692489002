package com.renteto.parents.x.event.rx;

/**
 * The API host type was switched on the debug screen.
 */
public class ChangeNetTypeEvent {
}
