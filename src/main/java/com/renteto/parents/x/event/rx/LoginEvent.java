package com.renteto.parents.x.event.rx;

/**
 * A parent has logged in.
 */
public class LoginEvent {
}
