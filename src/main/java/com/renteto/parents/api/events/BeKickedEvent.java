package com.renteto.parents.api.events;

import com.renteto.parents.api.exceptions.BeKickedException;

/**
 * Posted on the RxBus when the server answers that the session is no longer valid.
 */
public class BeKickedEvent {
    public final BeKickedException.KickedType type;

    public BeKickedEvent(BeKickedException.KickedType type) {
        this.type = type;
    }
}
