package com.renteto.parents.x.event.rx;

/**
 * Asks the detail screen named by host to close.
 */
public class FinishDetailEvent {
    public String host;

    public FinishDetailEvent(String host) {
        this.host = host;
    }
}
