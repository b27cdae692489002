/*
 * Opens the IM settings store once and keeps it in a static instance; later init calls are ignored
 * because the first instance stays.
 */
package com.renteto.parents.x.im.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The IM part's own settings file ("config"), opened once at start.
 */
public class SharedPreferencesContext {
    private static SharedPreferencesContext instance;
    private final SharedPreferences sharedPreferences;

    private SharedPreferencesContext(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        sharedPreferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        if (instance == null) {
            instance = new SharedPreferencesContext(context);
        }
    }
}
