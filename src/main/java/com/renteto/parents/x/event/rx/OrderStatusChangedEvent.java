package com.renteto.parents.x.event.rx;

/**
 * The order with orderId went into the given status.
 */
public class OrderStatusChangedEvent {
    public int status;
    public String orderId;

    public OrderStatusChangedEvent(int status, String orderId) {
        this.status = status;
        this.orderId = orderId;
    }
}
