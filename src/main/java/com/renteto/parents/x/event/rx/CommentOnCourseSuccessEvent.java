package com.renteto.parents.x.event.rx;

/**
 * A course comment was sent; orderId is null when the comment was not made from an order.
 */
public class CommentOnCourseSuccessEvent {
    public String orderId;

    public CommentOnCourseSuccessEvent() {
    }

    public CommentOnCourseSuccessEvent(String orderId) {
        this.orderId = orderId;
    }
}
