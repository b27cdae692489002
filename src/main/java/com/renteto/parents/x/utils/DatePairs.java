/*
 * Turns month and weekday numbers into Chinese labels from two fixed tables. The numbers can be
 * natural ones or zero-based and Sunday-first ones, as in java.util.Calendar. Any number outside a
 * table gives null.
 */
package com.renteto.parents.x.utils;

import android.support.annotation.Nullable;
import android.util.SparseArray;

/**
 * 日期相关的键值对
 *
 */
public class DatePairs {
    private static SparseArray<String> NATURAL_MONTH_PAIRS = new SparseArray<>(12);
    static {
        NATURAL_MONTH_PAIRS.append(1,"一月");
        NATURAL_MONTH_PAIRS.append(2,"二月");
        NATURAL_MONTH_PAIRS.append(3,"三月");
        NATURAL_MONTH_PAIRS.append(4,"四月");
        NATURAL_MONTH_PAIRS.append(5,"五月");
        NATURAL_MONTH_PAIRS.append(6,"六月");
        NATURAL_MONTH_PAIRS.append(7,"七月");
        NATURAL_MONTH_PAIRS.append(8,"八月");
        NATURAL_MONTH_PAIRS.append(9,"九月");
        NATURAL_MONTH_PAIRS.append(10,"十月");
        NATURAL_MONTH_PAIRS.append(11,"十一月");
        NATURAL_MONTH_PAIRS.append(12,"十二月");

    }

    private static SparseArray<String> DAY_OF_WEEK_PAIRS = new SparseArray<>(7);

    static {
        DAY_OF_WEEK_PAIRS.append(1,"周一");
        DAY_OF_WEEK_PAIRS.append(2,"周二");
        DAY_OF_WEEK_PAIRS.append(3,"周三");
        DAY_OF_WEEK_PAIRS.append(4,"周四");
        DAY_OF_WEEK_PAIRS.append(5,"周五");
        DAY_OF_WEEK_PAIRS.append(6,"周六");
        DAY_OF_WEEK_PAIRS.append(7,"周日");
    }

    @Nullable
    public static String getMonthCnName(int index, boolean isCalendarIndex){
        // With the flag set, index 0 becomes month 1 and maps to 一月; index 12 becomes 13 and
        // returns null.
        int month = isCalendarIndex ? index + 1 : index;
        return NATURAL_MONTH_PAIRS.get(month);
    }

    @Nullable
    public static String getDayOfWeekCnName(int dayOfWeek, boolean isCalendarIndex){
        // The table starts at Monday. With the flag set, 2 becomes 1 for 周一 and 1 becomes 7 for
        // 周日; zero or negative values pass through unchanged and give null.
        if (isCalendarIndex) {
            if (dayOfWeek>1){
                dayOfWeek-=1;
            }else if (dayOfWeek==1){
                dayOfWeek=7;
            }
        }
        return DAY_OF_WEEK_PAIRS.get(dayOfWeek);
    }

    @Nullable
    public static String getDayOfWeekCnName(String dayOfWeek, boolean isCalendarIndex){
        String cnName = null;
        try {
            cnName = getDayOfWeekCnName(Integer.valueOf(dayOfWeek), isCalendarIndex);
        }catch (Exception e){
            cnName = getDayOfWeekCnName(7,false);
        }
        return cnName;
    }
}
