package com.renteto.parents.x.homework.util;

/**
 * 文字与 unicode 转义
 */
public class UUnicode {

    /**
     * 每个字符写成 \\uXXXX,例如 "作业" 得 "\\u4f5c\\u4e1a";null 得 null
     */
    public static String gbEncoding(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder unicode = new StringBuilder();
        for (char c : text.toCharArray()) {
            unicode.append(String.format("\\u%04x", (int) c));
        }
        return unicode.toString();
    }
}
