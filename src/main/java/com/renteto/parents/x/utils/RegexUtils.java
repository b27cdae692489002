/*
 * Validates identity card numbers by their layout, using one precompiled pattern.
 */
package com.renteto.parents.x.utils;

import java.util.regex.Pattern;

public class RegexUtils {

    /**
     * 15位或18位身份证号(18位的末位可为X)
     */
    private static final Pattern ID_CARD = Pattern.compile(
            "^[1-9]\\d{7}(0\\d|1[0-2])([0-2]\\d|3[01])\\d{3}$|^[1-9]\\d{5}(18|19|20)\\d{2}(0\\d|1[0-2])([0-2]\\d|3[01])\\d{3}[0-9Xx]$");

    public static boolean isIDCard(String idCard) {
        // Null gives false, and matches() requires the whole string to fit one alternative. The
        // 15-character form is 8 digits, month, day and 3 digits. The 18-character form is 6
        // digits, a year beginning 18, 19 or 20, month, day, 3 digits, then a digit or X. The
        // month group admits 00 to 12 and the day group 00 to 31.
        return idCard != null && ID_CARD.matcher(idCard).matches();
    }
}
