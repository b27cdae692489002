/*
 * Checked exception adding no state of its own; each of the four constructors only forwards
 * message and cause to Exception.
 */
package com.renteto.parents.api.exceptions;

public class UselessEventException extends Exception{
    public UselessEventException() {
    }

    public UselessEventException(String detailMessage) {
        super(detailMessage);
    }

    public UselessEventException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public UselessEventException(Throwable throwable) {
        super(throwable);
    }
}
