/*
 * Checked exception for a cancelled payment, which AliPay.checkPayResult throws as its shared
 * DEFAULT. The constructors only pass a message and cause to Exception.
 */
package com.renteto.parents.x.api.paymethod.alipay;

public class PayCancelException extends Exception {
    public static final PayCancelException DEFAULT = new PayCancelException("支付取消");

    public PayCancelException() {
    }

    public PayCancelException(String detailMessage) {
        super(detailMessage);
    }

    public PayCancelException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public PayCancelException(Throwable throwable) {
        super(throwable);
    }
}
