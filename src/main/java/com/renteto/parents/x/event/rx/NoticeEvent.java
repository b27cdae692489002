package com.renteto.parents.x.event.rx;

/**
 * A notice of the given type for the screen whose host() equals host.
 */
public class NoticeEvent {
    public String host;
    public String notifyType;

    public NoticeEvent(String host, String notifyType) {
        this.host = host;
        this.notifyType = notifyType;
    }
}
