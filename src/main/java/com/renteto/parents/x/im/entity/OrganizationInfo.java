/*
 * Wraps one department's response data, so a screen reads its sub-departments and its people
 * through two getters.
 */
package com.renteto.parents.x.im.entity;

import com.renteto.parents.api.dao.Friend;
import com.renteto.parents.api.response.OrganizationResponse;

import java.util.List;

/**
 * One department as a list shows it: its sub-departments, then its people.
 */
public class OrganizationInfo {
    private List<OrganizationResponse.ResultBean.DataBean> sublist;
    private List<Friend> user_info;

    /**
     * Keeps the same list references as data, not copies, so a change to one list shows in the
     * other. data must not be null.
     */
    public OrganizationInfo(OrganizationResponse.ResultBean.DataBean data) {
        this.sublist = data.sublist;
        this.user_info = data.user_info;
    }

    public List<OrganizationResponse.ResultBean.DataBean> getSublist() {
        return sublist;
    }

    public List<Friend> getUser_info() {
        return user_info;
    }
}
