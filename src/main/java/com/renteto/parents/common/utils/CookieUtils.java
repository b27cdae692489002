/*
 * Each method first calls sync, which before Lollipop creates the CookieSyncManager that the older
 * CookieManager needs. clearCookie then saves its changes in the way that suits the version.
 */
package com.renteto.parents.common.utils;

import android.content.Context;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.text.TextUtils;

/**
 * The web views' cookies of one site: read, accept, and clear (logging out of the web pages).
 */
public class CookieUtils {

    public static void setAcceptCookie(Context context, boolean accept) {
        sync(context);
        CookieManager.getInstance().setAcceptCookie(accept);
    }

    public static String getCookie(Context context, String url) {
        sync(context);
        String cookie = CookieManager.getInstance().getCookie(url);
        // A site with no cookies gives an empty string rather than null.
        return cookie == null ? "" : cookie;
    }

    /**
     * Expires every cookie the site has set, one name at a time.
     */
    public static void clearCookie(Context context, String url) {
        sync(context);
        CookieManager manager = CookieManager.getInstance();
        String cookies = manager.getCookie(url);
        if (!TextUtils.isEmpty(cookies)) {
            // Cookies come as "a=1; b=2". Each name is trimmed and set to an empty value with a
            // past expiry, which drops it.
            for (String pair : cookies.split(";")) {
                String name = pair.split("=")[0].trim();
                manager.setCookie(url, name + "=; Expires=Thu, 01 Jan 1970 00:00:00 GMT");
            }
        }
        // From Lollipop on, flush stores the changes; older versions use the CookieSyncManager
        // that sync created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            manager.flush();
        } else {
            CookieSyncManager.getInstance().sync();
        }
    }

    @SuppressWarnings("deprecation")
    private static void sync(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.createInstance(context);
        }
    }
}
