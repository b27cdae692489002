package com.renteto.parents.x.event.rx;

import android.graphics.Bitmap;

/**
 * A signature was made for the sub order subOrderId; bitmap is the signature drawn.
 */
public class SignatrueEvent {
    public String subOrderId;
    public Bitmap bitmap;

    public SignatrueEvent(String subOrderId, Bitmap bitmap) {
        this.subOrderId = subOrderId;
        this.bitmap = bitmap;
    }
}
