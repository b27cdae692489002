/*
 * Reads an activity's manifest entry through PackageManager to answer three questions: whether it
 * can still be finished, what its task affinity is, and what its launch mode is. A null activity
 * or a failed lookup yields null, -1 or false.
 */
package com.renteto.parents.common.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;

class ActivityUtils {
    public static boolean canFinish(Activity act) {
        boolean result = false;
        if (act == null) {
            result = false;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            result = !act.isDestroyed() && !act.isFinishing();
        } else {
            result = !act.isFinishing();
        }
        return result;
    }

    public static String taskAffinity(Activity act) {
        String result = null;
        try {
            ActivityInfo actInfo = activityInfo(act);
            // activityInfo returns null when the lookup fails; the NullPointerException that
            // follows is caught, so the result stays null.
            result = actInfo.taskAffinity;
        } catch (Exception e) {
        }
        return result;
    }

    public static int launchMode(Activity act) {
        int result = -1;
        try {
            ActivityInfo actInfo = activityInfo(act);
            // The value -1 matches none of the ActivityInfo launch mode constants, so callers
            // switching on the mode fall through.
            result = actInfo.launchMode;
        } catch (Exception e) {
        }
        return result;
    }

    private static ActivityInfo activityInfo(Activity act) {
        ActivityInfo actInfo = null;
        if (act != null) {
            try {
                PackageManager pm = act.getPackageManager();
                actInfo = pm.getActivityInfo(act.getComponentName(), PackageManager.GET_META_DATA);
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        return actInfo;
    }
}
