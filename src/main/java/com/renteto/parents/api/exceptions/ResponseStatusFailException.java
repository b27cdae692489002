package com.renteto.parents.api.exceptions;

/**
 * Thrown by ResponseExceptionUtil.check when a response arrives with status false.
 */
public class ResponseStatusFailException extends Exception {
    public ResponseStatusFailException() {
    }

    public ResponseStatusFailException(String detailMessage) {
        super(detailMessage);
    }
}
