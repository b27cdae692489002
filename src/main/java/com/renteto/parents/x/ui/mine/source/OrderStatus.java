/*
 * Integer order-state codes kept as plain constants. The top-level set runs from Paied 1 to Closed
 * 6, with InHand 7. The _order set repeats values 1 to 5 under other names, so Paied and
 * Paied_order compare equal.
 */
package com.renteto.parents.x.ui.mine.source;

public class OrderStatus {
    //全部订单
    public static final int Paied = 1;
    public static final int Paying = 2;
    public static final int Exited = 3;
    public static final int Canceled = 4;
    public static final int Success = 5;
    public static final int Closed = 6;

    // 在读全部订单
    public static final int InHand = 7;

    //全部订单
    public static final int Paied_order = 1;
    public static final int Paying_order = 2;
    public static final int Exited_order = 3;
    public static final int Canceled_order = 4;
    public static final int Success_order = 5;

    //全部子订单
    public static class SubOrderStatus {
        /**
         * Sub-orders use their own numbering, so their values must not be mixed with the outer
         * set. Paying is 1 here but 2 above, and Paied is 2 here but 1 above.
         */
        public static final int Paying = 1;
        public static final int Paied = 2;
        public static final int Exited = 3;
        public static final int Turned = 4;
        public static final int Canceled = 5;
        public static final int Exiting = 6;
        public static final int Evaluating = 7;
        //在读子订单
        public static final int InHand = 8;
    }


}
