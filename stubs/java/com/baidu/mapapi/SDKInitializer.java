// Stand-in for the Baidu map SDK initializer: the map service can't be had here, so there is
// nothing to start.
package com.baidu.mapapi;

import android.content.Context;
import android.util.Log;

public class SDKInitializer {

    public static void initialize(Context context) {
        Log.i("SDKInitializer", "Baidu map stand-in for " + context.getPackageName() + ": maps draw nothing");
    }
}
