/*
 * Converts between Date and String, using either a fixed set of patterns or a SimpleDateFormat the
 * caller passes in. The Formatter-based overloads delegate to the SimpleDateFormat ones.
 */
package com.renteto.parents.x.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatter {

    private static Date date;

    public static String format(Date date, Formatter formatter) {
        return formatter.getFormatter().format(date);
    }

    public static String format(Date date, SimpleDateFormat simpleDateFormat) {
        return simpleDateFormat.format(date);
    }

    public static Date format(String dateTime,Formatter formatter){
        return format(dateTime,formatter.getFormatter());
    }

    public static Date format(String dateTime, SimpleDateFormat simpleDateFormat){
        Date date;
        try {
            date=simpleDateFormat.parse(dateTime);
        }catch (Exception e){
            e.printStackTrace();
            // A string the pattern cannot parse gives the current time instead of an exception.
            date=new Date();
        }
        return date;
    }

    public enum Formatter {
        yyyy_MM_dd__HH___mm___ss("yyyy-MM-dd HH:mm:ss"),
        yyyy_MM_dd__HH___mm("yyyy-MM-dd HH:mm"),
        yyyy_MM_dd("yyyy-MM-dd"),
        MM("MM"),
        yyyyMMddHHmmss("yyyyMMddHHmmss");

        private String formatter;

        Formatter(String mFormatter) {
            formatter = mFormatter;
        }

        public SimpleDateFormat getFormatter() {
            // A new SimpleDateFormat is built on every call, so no instance is shared between
            // callers; it uses the default locale and time zone.
            return new SimpleDateFormat(formatter);
        }
    }
}
