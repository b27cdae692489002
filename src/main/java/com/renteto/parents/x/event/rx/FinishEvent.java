package com.renteto.parents.x.event.rx;

/**
 * Asks the screen whose host() equals host to close.
 */
public class FinishEvent {
    public String host;

    public FinishEvent(String host) {
        this.host = host;
    }
}
