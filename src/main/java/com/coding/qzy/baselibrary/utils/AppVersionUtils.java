package com.coding.qzy.baselibrary.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用版本信息
 */
public class AppVersionUtils {

    /**
     * versionCode of the installed package, or 0 when the package manager does not know it.
     */
    public static int currentApkVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
