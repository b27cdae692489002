/*
 * Checked exception built from a TExceptionType, whose string value becomes both the standard
 * message and the value returned by getDetailMessage.
 */
package com.renteto.parents.common.jph.takephone.model;

public class TException extends Exception {

    String detailMessage = null;

    public TException(TExceptionType message) {
        super(message.getStringValue());
        detailMessage = message.getStringValue();
    }

    public String getDetailMessage() {
        return detailMessage;
    }
}
