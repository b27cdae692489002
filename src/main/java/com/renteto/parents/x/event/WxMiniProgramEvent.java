package com.renteto.parents.x.event;

/**
 * Result of returning from the WeChat mini program, as a status code for the pay screen.
 */
public class WxMiniProgramEvent {
    private int eventStatus;

    public WxMiniProgramEvent(int eventStatus) {
        this.eventStatus = eventStatus;
    }

    public int getEventStatus() {
        return eventStatus;
    }
}
