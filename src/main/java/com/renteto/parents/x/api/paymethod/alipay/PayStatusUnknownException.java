/*
 * Checked exception for a payment whose outcome is unconfirmed. AliPay.checkPayResult throws its
 * shared DEFAULT for status 8000, and the constructors only pass a message and cause.
 */
package com.renteto.parents.x.api.paymethod.alipay;

public class PayStatusUnknownException extends Exception {
    public static final PayStatusUnknownException DEFAULT = new PayStatusUnknownException("支付状态未确认");

    public PayStatusUnknownException() {
    }

    public PayStatusUnknownException(String detailMessage) {
        super(detailMessage);
    }

    public PayStatusUnknownException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public PayStatusUnknownException(Throwable throwable) {
        super(throwable);
    }
}
