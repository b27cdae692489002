/*
 * Holds a user's phone and user name; UserDao keys rows by phone, and its table declares that
 * column NOT NULL, so a stored User needs a phone.
 */
package com.renteto.parents.api.dao;

/**
 * Entity mapped to table "user".
 */
public class User {
    private String phone;
    private String userName;

    public User() {
    }

    public User(String phone, String userName) {
        this.phone = phone;
        this.userName = userName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

}
