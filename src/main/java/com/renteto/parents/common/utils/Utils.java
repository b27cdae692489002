/*
 * Static helpers with no state of their own: screen size and dp conversion read the context's
 * display metrics, dimming sets the window's alpha attribute, version info comes from the package
 * manager of AppHolder's application context, and the text helpers check phone numbers, hash with
 * MD5 and narrow full-width characters.
 */
package com.renteto.parents.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;

import java.security.MessageDigest;
import java.util.regex.Pattern;

/**
 * Screen sizes, window dimming, app version and small text helpers.
 */
public class Utils {
    /**
     * Compiled once and anchored at both ends, so the whole trimmed text must be exactly 11
     * digits.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    public static int getWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getHeight(Context context) {
        return metrics(context).heightPixels;
    }

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /**
     * Adding 0.5 before the int cast rounds half up for positive sizes: at density 1.5, 3dp gives
     * 4.5 + 0.5 = 5.0, so 5 px.
     */
    public static int dp2px(Context context, float dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics(context)) + 0.5f);
    }

    /**
     * Dims the activity's window to alpha while a popup is over it.
     */
    public static void becomeDark(Activity activity, float alpha) {
        setWindowAlpha(activity, alpha);
    }

    public static void becomeNormal(Activity activity) {
        setWindowAlpha(activity, 1f);
    }

    /**
     * The attributes object must be set back on the window for the new alpha to take effect; a
     * null activity or window is ignored.
     */
    private static void setWindowAlpha(Activity activity, float alpha) {
        if (activity == null || activity.getWindow() == null) return;
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * A mainland mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean isRightPhone(String phone) {
        return phone != null && PHONE.matcher(phone.trim()).matches();
    }

    public static String currentApkVersionName() {
        PackageInfo info = packageInfo();
        return info == null ? "" : info.versionName;
    }

    public static int currentApkVersionCode() {
        PackageInfo info = packageInfo();
        return info == null ? 0 : info.versionCode;
    }

    /**
     * A null application context raises a NullPointerException, which is caught like an unknown
     * package, so the callers get null and fall back to "" or 0.
     */
    private static PackageInfo packageInfo() {
        try {
            Context context = AppHolder.appContext;
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException | NullPointerException e) {
            return null;
        }
    }

    /**
     * Lower-case hex MD5 of the text in the given charset (e.g. "utf-8").
     */
    public static String md5Encode(String text, String charset) {
        try {
            // String.valueOf turns a null text into the four letters "null", which are then
            // hashed; an unknown charset lands in the catch and gives "".
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(text).getBytes(charset));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // The & 0xff lifts each signed byte into 0..255, so every byte yields exactly two
                // hex digits and the result is 32 characters long.
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Full-width characters to half-width, so mixed text wraps evenly in a TextView.
     */
    public static String toDBC(String input) {
        if (input == null) return null;
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // 12288 is the ideographic space, mapped to an ASCII space; 65281..65374 are the
            // full-width forms of ASCII 33..126, so subtracting 65248 maps, for example, 65297
            // (full-width 1) to 49, which is '1'.
            if (c[i] == 12288) {
                c[i] = (char) 32;
            } else if (c[i] > 65280 && c[i] < 65375) {
                c[i] = (char) (c[i] - 65248);
            }
        }
        return new String(c);
    }
}
