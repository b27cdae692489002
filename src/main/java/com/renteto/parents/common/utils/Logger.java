package com.renteto.parents.common.utils;

import android.util.Log;

/**
 * Log front end. Messages are format strings with %s arguments; a message below the level set by
 * setLevel (an android.util.Log priority) is dropped.
 */
public class Logger {

    public static class BnhLogger {
        public static final BnhLogger logger = new BnhLogger();
        private static int level = Log.VERBOSE;

        public static void setLevel(int logLevel) {
            level = logLevel;
        }

        public void d(String tag, String format, Object... args) {
            print(Log.DEBUG, tag, format, args);
        }

        public void i(String tag, String format, Object... args) {
            print(Log.INFO, tag, format, args);
        }

        public void w(String tag, String format, Object... args) {
            print(Log.WARN, tag, format, args);
        }

        private void print(int priority, String tag, String format, Object... args) {
            if (priority < level) return;
            String message = String.valueOf(format);
            if (args != null && args.length > 0) {
                try {
                    message = String.format(message, args);
                } catch (Exception e) {
                    // A message whose placeholders do not fit its arguments is logged as written.
                }
            }
            Log.println(priority, tag, message);
        }
    }
}
