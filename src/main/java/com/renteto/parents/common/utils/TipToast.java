package com.renteto.parents.common.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short toasts on the application context. A new tip replaces the one still showing.
 */
public class TipToast {
    private static Context appContext;
    private static Toast toast;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void shortTip(String tip) {
        if (appContext == null || TextUtils.isEmpty(tip)) return;
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(appContext, tip, Toast.LENGTH_SHORT);
        toast.show();
    }
}
