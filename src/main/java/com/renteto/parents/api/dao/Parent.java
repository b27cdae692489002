/*
 * Holds one row of the parent table: an account id, login and profile fields, a token, a
 * pay_password value and two openid fields, all as strings. ParentDao builds it through the
 * fourteen-argument constructor, whose arguments come in column order, or fills an existing one
 * through the setters. clone gives a separate Parent whose fields refer to the same strings as the
 * source.
 */
package com.renteto.parents.api.dao;

/**
 * Entity mapped to table "parent".
 */
public class Parent implements Cloneable {
    /**
     * Primary key; ParentDao reads it through getId in getKey, hasKey and updateKeyAfterInsert,
     * and only a null value counts as no key.
     */
    private String id;
    private String username;
    private String nickname;
    private String name;
    private String phone;
    private String avatar;
    private String sex;
    private String birthday;
    private String address;
    private String industry;
    private String token;
    private String pay_password;
    private String qq_openid;
    private String weixin_openid;

    public Parent() {
    }

    /**
     * Arguments follow ParentDao's column order 0 to 13, which readEntity relies on; with fourteen
     * adjacent String parameters, a swapped argument still compiles and lands in the wrong field.
     */
    public Parent(String id, String username, String nickname, String name, String phone, String avatar, String sex, String birthday, String address, String industry, String token, String pay_password, String qq_openid, String weixin_openid) {
        this.id = id;
        this.username = username;
        this.nickname = nickname;
        this.name = name;
        this.phone = phone;
        this.avatar = avatar;
        this.sex = sex;
        this.birthday = birthday;
        this.address = address;
        this.industry = industry;
        this.token = token;
        this.pay_password = pay_password;
        this.qq_openid = qq_openid;
        this.weixin_openid = weixin_openid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPay_password() {
        return pay_password;
    }

    public void setPay_password(String pay_password) {
        this.pay_password = pay_password;
    }

    public String getQq_openid() {
        return qq_openid;
    }

    public void setQq_openid(String qq_openid) {
        this.qq_openid = qq_openid;
    }

    public String getWeixin_openid() {
        return weixin_openid;
    }

    public void setWeixin_openid(String weixin_openid) {
        this.weixin_openid = weixin_openid;
    }

    @Override
    public Parent clone() throws CloneNotSupportedException {
        // Object.clone copies each field reference, and since String is immutable, setting a field
        // on the copy leaves the original unchanged. Because Parent implements Cloneable, this
        // call does not throw the declared exception.
        return (Parent) super.clone();
    }

}
