package com.renteto.parents.x.event.rx;

/**
 * Posted after a refund application changes: 1 from the refund detail, 2 from a new application.
 */
public class ApplyRefundEvent {
    public int type;

    public ApplyRefundEvent(int type) {
        this.type = type;
    }
}
