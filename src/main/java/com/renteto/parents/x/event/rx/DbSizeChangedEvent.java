package com.renteto.parents.x.event.rx;

/**
 * The number of saved search histories after one was removed.
 */
public class DbSizeChangedEvent {
    public int currentSize;

    public DbSizeChangedEvent(int currentSize) {
        this.currentSize = currentSize;
    }
}
