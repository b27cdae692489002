/*
 * Converts between dp and px using the density read from the given context on each call; these two
 * methods do not use the public static screen fields.
 */
package com.renteto.parents.x.widget.activedialog.utils;

import android.content.Context;

/**
 * dp 与 px 换算;屏幕参数由 Initialize 在启动时写入
 */
public class DisplayUtil {
    public static float density;
    public static int densityDPI;
    public static int screenWidthPx;
    public static int screenhightPx;
    public static int screenWidthDip;
    public static int screenHightDip;

    public static int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds the result; for example, 3dp at density 1.5 gives
        // 4.5 + 0.5 = 5px.
        return (int) (dipValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
