package com.renteto.parents.x.im.utils;

import android.util.Log;

/**
 * Log of the IM part; it writes only while debug is on.
 */
public class NLog {
    private static boolean debug;

    public static void setDebug(boolean debug) {
        NLog.debug = debug;
    }

    public static void d(String tag, String msg) {
        if (debug) {
            Log.d(tag, msg);
        }
    }
}
