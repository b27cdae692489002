package com.renteto.parents.x.event.rx;

/**
 * Asks the one-to-one lists to reload; they do so for type "1".
 */
public class OtoFragentRefreshEvent {
    public String type;

    public OtoFragentRefreshEvent(String type) {
        this.type = type;
    }
}
