package com.renteto.parents.x.event.rx;

/**
 * A pay card was added, edited or deleted.
 */
public class RefreshCardEvent {
}
