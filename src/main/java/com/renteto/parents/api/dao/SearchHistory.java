/*
 * Holds one saved search: its string id, the condition text, its owner, a type, a login flag and a
 * creation time. SearchHistoryDao stores these keyed by id and reads them back through the
 * all-field constructor or the setters. The three strings may be null, while the int and long
 * fields default to zero when never set.
 */
package com.renteto.parents.api.dao;

/**
 * Entity mapped to table "search_history".
 */
public class SearchHistory {
    private String id;
    private String condition;
    private String owner;
    private int type;
    private int loginFlag;
    private long createdTime;

    public SearchHistory() {
    }

    /**
     * The argument order matches the column order SearchHistoryDao.readEntity reads, from id at
     * column 0 to createdTime at column 5.
     */
    public SearchHistory(String id, String condition, String owner, int type, int loginFlag, long createdTime) {
        this.id = id;
        this.condition = condition;
        this.owner = owner;
        this.type = type;
        this.loginFlag = loginFlag;
        this.createdTime = createdTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLoginFlag() {
        return loginFlag;
    }

    public void setLoginFlag(int loginFlag) {
        this.loginFlag = loginFlag;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

}
