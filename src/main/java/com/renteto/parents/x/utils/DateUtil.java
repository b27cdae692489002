/*
 * Adds a current-year reader and a millisecond-timestamp formatting overload to the inherited date
 * utilities.
 */
package com.renteto.parents.x.utils;

import java.util.Calendar;
import java.util.Date;

/**
 * 日期工具,按格式与日期文字互转的方法来自 common.utils.DateUtil
 */
public class DateUtil extends com.renteto.parents.common.utils.DateUtil {

    public static int getCurrentYear() {
        // Reads the year from a fresh Calendar in the default time zone and locale.
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static String getStringByFormat(long milliseconds, String format) {
        // Wraps the millisecond count in a Date and hands it to the inherited Date overload, so
        // the pattern rules are the parent's.
        return getStringByFormat(new Date(milliseconds), format);
    }
}
