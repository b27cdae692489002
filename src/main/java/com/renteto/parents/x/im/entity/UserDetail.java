package com.renteto.parents.x.im.entity;

/**
 * The sender a message names to the server: id, name to show and avatar.
 */
public class UserDetail {
    private String id;
    private String name;
    private String portrait;

    public UserDetail(String id, String name, String portrait) {
        this.id = id;
        this.name = name;
        this.portrait = portrait;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
