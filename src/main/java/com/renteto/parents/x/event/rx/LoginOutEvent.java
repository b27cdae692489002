package com.renteto.parents.x.event.rx;

/**
 * The parent logged out or was sent to log in again.
 */
public class LoginOutEvent {
}
