/*
 * Holds one token as a key string and a value string; the no-argument constructor leaves both
 * null, and the getters and setters only read and write those two fields.
 */
package com.renteto.parents.api.dao;

/**
 * Entity mapped to table "token".
 */
public class Token {
    private String token_key;
    private String token_val;

    public Token() {
    }

    public Token(String token_key, String token_val) {
        this.token_key = token_key;
        this.token_val = token_val;
    }

    public String getToken_key() {
        return token_key;
    }

    public void setToken_key(String token_key) {
        this.token_key = token_key;
    }

    public String getToken_val() {
        return token_val;
    }

    public void setToken_val(String token_val) {
        this.token_val = token_val;
    }

}
