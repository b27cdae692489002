/*
 * Checked exception raised when a response carries a kick code; the nested KickedType tags the
 * event posted beside it, separating the two kick codes the observer checks.
 */
package com.renteto.parents.api.exceptions;

public class BeKickedException extends Exception {
    public BeKickedException() {
    }

    public BeKickedException(String detailMessage) {
        super(detailMessage);
    }

    public BeKickedException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public BeKickedException(Throwable throwable) {
        super(throwable);
    }

    public static enum KickedType{
        BeKicked, System
    }
}
