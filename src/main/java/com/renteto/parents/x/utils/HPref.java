/*
 * Stores and reads typed values in SharedPreferences files named by a group string, through one
 * lazily created shared instance. put picks the editor method from the value's runtime class and
 * writes asynchronously. get picks the getter from the requested Class, so a value must be read
 * with the type it was written with. The file is looked up from the application context on each
 * call.
 */
package com.renteto.parents.x.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.renteto.parents.x.wrapper.ParentApplication;

/**
 * 按分组存取的简单偏好:每个分组是一个 SharedPreferences 文件
 */
public class HPref {
    /**
     * Created on the first getInstance call; the method is synchronized so concurrent first calls
     * share one instance.
     */
    private static HPref instance;

    public static synchronized HPref getInstance() {
        if (instance == null) {
            instance = new HPref();
        }
        return instance;
    }

    /**
     * Opens the file called name in private mode; Android caches SharedPreferences per name, so
     * repeated lookups return the same object.
     */
    private SharedPreferences group(String name) {
        return ParentApplication.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void put(String group, String key, Object value) {
        SharedPreferences.Editor editor = group(group).edit();
        // Integer, Long, Float and Boolean keep their types; anything else, for example a Double
        // 1.5, is stored as its String.valueOf text "1.5".
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // A null value goes through putString(key, null), which SharedPreferences treats as
            // removing the key, so a later get returns defValue.
            editor.putString(key, value == null ? null : String.valueOf(value));
        }
        // apply updates memory at once and writes to disk in the background, so a get right after
        // already sees the new value.
        editor.apply();
    }

    @SuppressWarnings("unchecked")
    public <T> T get(String group, String key, T defValue, Class<T> type) {
        SharedPreferences sp = group(group);
        // Checking contains first means the 0, false and null fallbacks below are never returned
        // for a missing key; defValue is returned instead.
        if (!sp.contains(key)) return defValue;
        Object value;
        // Primitive and boxed class objects are both accepted, so int.class and Integer.class both
        // read with getInt; any other type falls through to getString.
        if (type == int.class || type == Integer.class) {
            value = sp.getInt(key, 0);
        } else if (type == long.class || type == Long.class) {
            value = sp.getLong(key, 0L);
        } else if (type == float.class || type == Float.class) {
            value = sp.getFloat(key, 0f);
        } else if (type == boolean.class || type == Boolean.class) {
            value = sp.getBoolean(key, false);
        } else {
            value = sp.getString(key, null);
        }
        // type and T must agree, since this unchecked cast does not verify them.
        return (T) value;
    }
}
