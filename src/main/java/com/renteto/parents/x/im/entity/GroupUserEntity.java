package com.renteto.parents.x.im.entity;

import com.renteto.parents.api.dao.Friend;

/**
 * A member of a group being created, as the server reads the user_info list.
 */
public class GroupUserEntity {
    private String user_id;
    private String user_name;
    private String user_avatar;
    private String user_type;

    public GroupUserEntity(Friend friend) {
        this.user_id = friend.getId();
        this.user_name = friend.getName();
        this.user_avatar = friend.getPortraitUri();
        this.user_type = friend.getUserType();
    }
}
