// Stand-in for com.apkfuns.logutils (LogUtils): tagged logging through android.util.Log.
package com.apkfuns.logutils;

import android.util.Log;

public final class LogUtils {

    private LogUtils() {
    }

    public static Printer tag(String tag) {
        return new Printer(tag);
    }

    public static final class Printer {
        private final String tag;

        Printer(String tag) {
            this.tag = tag;
        }

        public void d(String message) {
            Log.d(tag, String.valueOf(message));
        }
    }
}
