package com.renteto.parents.x.wrapper;

import android.util.Log;

/**
 * Build-wide settings of the app shell.
 */
public class Config {
    /**
     * Lowest android.util.Log priority that Logger prints.
     */
    public static final int LOG_LEVEL = Log.DEBUG;
}
