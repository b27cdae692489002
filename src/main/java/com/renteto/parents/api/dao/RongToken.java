/*
 * Holds one IM token string and the id of the user it belongs to; the no-argument constructor
 * leaves both null, and the getters and setters only read and write the two fields.
 */
package com.renteto.parents.api.dao;

/**
 * Entity mapped to table "rong_token".
 */
public class RongToken {
    private String rongToken;
    private String userId;

    public RongToken() {
    }

    public RongToken(String rongToken, String userId) {
        this.rongToken = rongToken;
        this.userId = userId;
    }

    public String getRongToken() {
        return rongToken;
    }

    public void setRongToken(String rongToken) {
        this.rongToken = rongToken;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
