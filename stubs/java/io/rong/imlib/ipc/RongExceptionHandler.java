// Stand-in for RongCloud IM's crash handler: logs an uncaught exception, then hands it to the
// handler that was installed before.
package io.rong.imlib.ipc;

import android.content.Context;
import android.util.Log;

public class RongExceptionHandler implements Thread.UncaughtExceptionHandler {
    private final Thread.UncaughtExceptionHandler previous;
    private final String packageName;

    public RongExceptionHandler(Context context) {
        previous = Thread.getDefaultUncaughtExceptionHandler();
        packageName = context.getPackageName();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e("RongExceptionHandler", packageName + " crashed in " + thread.getName(), ex);
        if (previous != null) previous.uncaughtException(thread, ex);
    }
}
