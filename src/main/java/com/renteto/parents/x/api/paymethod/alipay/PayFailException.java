/*
 * Checked exception for a failed payment. AliPay.checkPayResult throws the shared DEFAULT, whose
 * stack trace comes from class initialization, not from the throw site.
 */
package com.renteto.parents.x.api.paymethod.alipay;

public class PayFailException extends Exception{
    public static final PayFailException DEFAULT = new PayFailException("支付失败");

    public PayFailException() {
    }

    public PayFailException(String detailMessage) {
        super(detailMessage);
    }

    public PayFailException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public PayFailException(Throwable throwable) {
        super(throwable);
    }
}
