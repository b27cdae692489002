package com.coding.qzy.baselibrary.widget.recorderlib.utils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ByteUtils {

    /**
     * Reads the buffer as 16-bit little-endian samples, as the recorder writes them; an odd
     * trailing byte is dropped. Null gives null.
     */
    public static short[] toShorts(byte[] src) {
        if (src == null) {
            return null;
        }
        short[] shorts = new short[src.length / 2];
        ByteBuffer.wrap(src).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(shorts);
        return shorts;
    }
}
