/*
 * Holds one row of the group_member table as eight text fields: the row id, the group and user
 * ids, the user's name, avatar and type, a duty type and a students value. GroupMemberDao can
 * build one with the all-argument constructor, whose arguments come in column order, or fill an
 * existing one through the setters. A third constructor copies a member-list result from
 * QueryGroupUserResponse into the same shape, so both sources give one type.
 */
package com.renteto.parents.api.dao;

import com.renteto.parents.api.response.QueryGroupUserResponse;

/**
 * Entity mapped to table "group_member".
 */
public class GroupMember {
    /**
     * Primary key column; GroupMemberDao counts only a null id as having no key, and the ID column
     * is NOT NULL, so a stored row has an id.
     */
    public String id;
    public String group_id;
    public String user_id;
    public String user_name;
    public String user_avatar;
    public String user_type;
    public String duty_type;
    public String students;

    public GroupMember() {
    }

    /**
     * Arguments follow GroupMemberDao's column order 0 to 7, which readEntity relies on when it
     * builds a member from a cursor row; eight adjacent Strings mean a swapped argument still
     * compiles.
     */
    public GroupMember(String id, String group_id, String user_id, String user_name, String user_avatar, String user_type, String duty_type, String students) {
        this.id = id;
        this.group_id = group_id;
        this.user_id = user_id;
        this.user_name = user_name;
        this.user_avatar = user_avatar;
        this.user_type = user_type;
        this.duty_type = duty_type;
        this.students = students;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public String getDuty_type() {
        return duty_type;
    }

    public void setDuty_type(String duty_type) {
        this.duty_type = duty_type;
    }

    public String getStudents() {
        return students;
    }

    public void setStudents(String students) {
        this.students = students;
    }

    /**
     * A member as the group's member list returns it.
     */
    public GroupMember(QueryGroupUserResponse.ResultBean resultBean) {
        // Copies each field by reference from the result bean; a null resultBean throws
        // NullPointerException here, before any field is set.
        this.id = resultBean.id;
        this.group_id = resultBean.group_id;
        this.user_id = resultBean.user_id;
        this.user_name = resultBean.user_name;
        this.user_avatar = resultBean.user_avatar;
        this.user_type = resultBean.user_type;
        this.duty_type = resultBean.duty_type;
        this.students = resultBean.students;
    }

}
