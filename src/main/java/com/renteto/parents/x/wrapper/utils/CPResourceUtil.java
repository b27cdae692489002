package com.renteto.parents.x.wrapper.utils;

import android.content.Context;
import android.support.annotation.StringRes;

/**
 * Reads string resources, filling their %s/%d placeholders from args.
 */
public class CPResourceUtil {

    public static String getString(Context context, @StringRes int resId, Object... args) {
        return args == null || args.length == 0 ? context.getString(resId) : context.getString(resId, args);
    }
}
