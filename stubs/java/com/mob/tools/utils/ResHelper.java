// Stand-in for Mob's com.mob.tools ResHelper: screen width and dp conversion.
package com.mob.tools.utils;

import android.content.Context;

public class ResHelper {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dipToPx(Context context, int dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
