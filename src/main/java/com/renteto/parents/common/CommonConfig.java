/*
 * Startup hook: it stores the context as the Application in AppHolder and initializes the toast
 * and shared-preference helpers. It can also install the crash handler and log where crash files
 * are kept. The context must be an Application, or the cast throws ClassCastException, and this
 * must run before Sps is used.
 */
package com.renteto.parents.common;

import android.app.Application;
import android.content.Context;

import com.renteto.parents.common.utils.AppHolder;
import com.renteto.parents.common.utils.CrashHandler;
import com.renteto.parents.common.utils.Logger;
import com.renteto.parents.common.utils.Sps;
import com.renteto.parents.common.utils.TipToast;

public class CommonConfig {
    private final static String TAG = CommonConfig.class.getSimpleName();

    public static void config(Context context, boolean openUnCaughtExceptionHandler) {
        AppHolder.appContext = (Application) context;
        TipToast.init(context);
        Sps.init(context);
        if (openUnCaughtExceptionHandler) {
            CrashHandler.getInstance().init(context);
            Logger.BnhLogger.logger.d(TAG, "Local crash handler opened, cached path: %s", CrashHandler.getInstance().getFilePath());
        }
    }
}
