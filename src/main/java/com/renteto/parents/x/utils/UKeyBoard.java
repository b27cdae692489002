/*
 * Remembers the soft keyboard height in HPref and reads the status bar and navigation bar heights
 * from Android resources. Until saveKeyBoardHeight has been called, getKeyBoardHeight returns an
 * estimate based on the screen size.
 */
package com.renteto.parents.x.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.renteto.parents.x.wrapper.ParentApplication;

import java.lang.reflect.Field;

public class UKeyBoard {
    private static String keyboard = "sys_keyboard";
    private static String h = "h";

    public static void saveKeyBoardHeight(int height) {
        HPref.getInstance().put(keyboard, h, height);
    }

    public static int getKeyBoardHeight() {
        int hs = HPref.getInstance()
                .get(keyboard, h, -1, int.class);
        // -1 is the stored default and means no height has been saved. For example, a screen 1920
        // px high gives 1920 / 2.5 = 768; this estimate is not saved.
        if (hs == -1) {
            Resources resources = ParentApplication.getContext().getResources();
            DisplayMetrics dm = resources.getDisplayMetrics();
            //根据分辨率来获取键盘的高度
            hs = (int) (dm.heightPixels / 2.5);
        }
        return hs;
    }

    public static int getStatusHeight() {
        int statusBarHeight = 0;
        try {
            // Reads an internal framework dimen by reflection; any failure along the way leaves
            // the result at 0.
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object dimen = clazz.newInstance();
            Field field = clazz.getField("status_bar_height");
            int resId = Integer.parseInt(field.get(dimen).toString());
            statusBarHeight = ParentApplication.getContext().getResources().getDimensionPixelSize(resId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    public static int getDaoHangHeight(){
        // getIdentifier returns 0 when the resource is absent. The bar height is read only when
        // config_showNavigationBar exists and is true; otherwise the method returns 0.
        int rid = ParentApplication.getContext().getResources().getIdentifier("config_showNavigationBar", "bool", "android");
        if (rid != 0 && ParentApplication.getContext().getResources().getBoolean(rid)) {
            int resourceId = ParentApplication.getContext().getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            return ParentApplication.getContext().getResources().getDimensionPixelSize(resourceId);
        }else
            return 0;
    }
}
