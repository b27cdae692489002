/*
 * Lenient conversions from strings to numbers that return a default instead of throwing on null,
 * malformed or out-of-range input, plus formatting of a numeric string to a fixed number of
 * decimal places chosen by DotBit.
 */
package com.renteto.parents.common.utils;

import java.text.DecimalFormat;
import java.util.Date;

public class DataConverter {
    public static float toFloat(String value) {
        float _value = 0;
        try {
            _value = Float.valueOf(value);
        } catch (Exception e) {

        }
        return _value;
    }

    public static double toDouble(String value) {
        double _value = 0;
        try {
            _value = Double.valueOf(value);
        } catch (Exception e) {

        }
        return _value;
    }

    /**
     * Integer.valueOf rejects decimals and values beyond the int range, so "3.5" and "3000000000"
     * both give 0.
     */
    public static int toInt(String value) {
        int _value = 0;
        try {
            _value = Integer.valueOf(value);
        } catch (Exception e) {

        }
        return _value;
    }

    public static long toLong(String value) {
        long _value = 0;
        try {
            _value = Long.valueOf(value);
        } catch (Exception e) {

        }
        return _value;
    }

    /**
     * Falls back to the current time in epoch milliseconds, not 0, when the value is null or not a
     * whole number.
     */
    public static long toTimeStamp(String value) {
        long _value = 0;
        try {
            _value = Long.valueOf(value);
        } catch (Exception e) {
            _value = new Date().getTime();
        }
        return _value;
    }

    /**
     * Parses the value as a double and truncates it toward zero: "3.9" gives 3, "-2.7" gives -2,
     * and "1e10" clamps to Integer.MAX_VALUE.
     */
    public static int toIntValue(String value) {
        int _value = 0;
        try {
            _value = Double.valueOf(value).intValue();
        } catch (Exception e) {

        }
        return _value;
    }

    /**
     * Text that cannot be parsed is formatted as 0. For example, "3.14159" with BIT_2 gives
     * "3.14", and null with BIT_2 gives "0.00".
     */
    public static String toFloatString(String value, DotBit dotBit) {
        DecimalFormat df = new DecimalFormat(dotBit.getPattern());
        return df.format(toDouble(value));
    }

    public static String toNotNull(String str) {
        return str == null ? "" : str;
    }

    /**
     * Constant BIT_n carries a DecimalFormat pattern with exactly n zeros after the point, and
     * BIT_0 has no fractional part.
     */
    public static enum DotBit {
        BIT_0("0"),
        BIT_1("0.0"),
        BIT_2("0.00"),
        BIT_3("0.000"),
        BIT_4("0.0000"),
        BIT_5("0.00000"),
        BIT_6("0.000000"),
        BIT_7("0.0000000"),
        BIT_8("0.00000000"),
        BIT_9("0.000000000"),
        BIT_10("0.0000000000");
        private String pattern;

        private DotBit(String pattern) {
            this.pattern = pattern;
        }

        public String getPattern() {
            return this.pattern;
        }
    }
}
