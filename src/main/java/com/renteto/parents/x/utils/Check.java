/*
 * Null checks over a varargs argument list.
 */
package com.renteto.parents.x.utils;

public class Check {

    /**
     * 全部参数都不为 null 时返回 true
     */
    public static boolean checkNotNulls(Object... objects) {
        // A null array, as from checkNotNulls((Object[]) null), gives false, while an empty
        // argument list gives true.
        if (objects == null) return false;
        // The first null ends the loop with false; for (a, null, b), b is never looked at.
        for (Object o : objects) {
            if (o == null) return false;
        }
        return true;
    }
}
