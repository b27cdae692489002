package com.renteto.parents.common.utils;

import android.app.Application;

/**
 * Holds the application set by CommonConfig.config, for code that has no context of its own.
 */
public class AppHolder {
    public static Application appContext;
}
