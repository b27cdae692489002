package com.renteto.parents.common.jph.takephone.model;

/**
 * Kinds of photo-taking failure; each carries the message TException reports.
 */
public enum TExceptionType {
    ;

    private final String stringValue;

    TExceptionType(String stringValue) {
        this.stringValue = stringValue;
    }

    public String getStringValue() {
        return stringValue;
    }
}
