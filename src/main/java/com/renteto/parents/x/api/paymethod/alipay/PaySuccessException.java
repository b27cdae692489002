package com.renteto.parents.x.api.paymethod.alipay;

/**
 * checkPayResult 以异常报告支付成功
 */
public class PaySuccessException extends Exception {

    /**
     * This is the only constructor, so every instance carries the same fixed message.
     */
    public PaySuccessException() {
        super("支付成功");
    }
}
