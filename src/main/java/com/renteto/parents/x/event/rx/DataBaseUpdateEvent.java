package com.renteto.parents.x.event.rx;

import com.renteto.parents.api.dao.User;

/**
 * A saved login user was removed from the database.
 */
public class DataBaseUpdateEvent {
    public User updateEntity;

    public DataBaseUpdateEvent(User updateEntity) {
        this.updateEntity = updateEntity;
    }
}
