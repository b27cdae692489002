package com.renteto.parents.x.event.rx;

/**
 * Whether the user is present (the location may be used) changed.
 */
public class UserPresentStatusChangedEvent {
    public boolean isUserPresent;

    public UserPresentStatusChangedEvent(boolean isUserPresent) {
        this.isUserPresent = isUserPresent;
    }
}
