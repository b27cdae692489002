package com.renteto.parents.x.event.rx;

/**
 * The network came back, so failed requests may be sent again.
 */
public class NetworkChangedEvent {
}
