/*
 * Process-wide wrapper over one private SharedPreferences file named after the package. init opens
 * the file, and the holder-based singleton exposes typed reads and writes, with each write
 * committed synchronously.
 */
package com.renteto.parents.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.ObjectStreamException;
import java.io.Serializable;

public class Sps implements Serializable {
    /**
     * This must run before any accessor, because _sp stays null until it does; CommonConfig.config
     * calls it at startup.
     */
    public static void init(Context context) {
        packageName = context.getPackageName();
        _sp = SP(context, context.getPackageName());
    }

    /**
     * Once the holder has created the instance, a second construction, for example through
     * reflection, throws.
     */
    private Sps() {
        if (SpsHolder.INSTANCE != null) {
            throw new RuntimeException("Sps can generate only one instance.");
        }
    }

    /**
     * Makes deserialization return the existing singleton instead of a new copy.
     */
    private Object readResolve() throws ObjectStreamException {
        return SpsHolder.INSTANCE;
    }

    private static class SpsHolder {
        private final static Sps INSTANCE = new Sps();
    }

    public static Sps getInstance() {
        return SpsHolder.INSTANCE;
    }

    final static SharedPreferences SP(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static SharedPreferences _sp = null;
    private static String packageName = "";

    public boolean getBoolean(String key, boolean defaultValue) {
        return _sp.getBoolean(key, defaultValue);
    }

    /**
     * Removal and insertion are two separate commits; commit writes to disk and blocks the calling
     * thread each time.
     */
    public void addBoolean(String key, boolean value) {
        removeKey(key);
        _sp.edit().putBoolean(key, value).commit();
    }

    public void removeKey(String key) {
        _sp.edit().remove(key).commit();
    }

    public void clear() {
        _sp.edit().clear().commit();
    }

    public String getString(String key, String defaultValue) {
        return _sp.getString(key, defaultValue);
    }

    public void addString(String key, String value) {
        removeKey(key);
        _sp.edit().putString(key, value).commit();
    }

    /**
     * Returns 0 when the key is absent; getFloat and getLong use the same 0 default.
     */
    public int getInteger(String key) {
        return _sp.getInt(key, 0);
    }

    public void addInteger(String key, int value) {
        removeKey(key);
        _sp.edit().putInt(key, value).commit();
    }

    public float getFloat(String key) {
        return _sp.getFloat(key, 0.0f);
    }

    public void addFloat(String key, float value) {
        removeKey(key);
        _sp.edit().putFloat(key, value).commit();
    }

    public long getLong(String key) {
        return _sp.getLong(key, 0);
    }

    public void addLong(String key, long value) {
        removeKey(key);
        _sp.edit().putLong(key, value).commit();
    }
}
