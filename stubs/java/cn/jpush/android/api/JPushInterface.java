// Stand-in for the JPush SDK (cn.jiguang jpush): a push service that can't be had here. It keeps
// the alias the app sets and logs the calls; no push message ever arrives.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {
    private static final String TAG = "JPushInterface";
    private static boolean debugMode;
    private static String alias;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        if (debugMode) Log.d(TAG, "init " + context.getPackageName());
    }

    public static void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
        Log.i(TAG, "alias " + sequence + " set to " + newAlias);
    }

    public static void deleteAlias(Context context, int sequence) {
        Log.i(TAG, "alias " + sequence + " deleted: " + alias);
        alias = null;
    }
}
