/*
 * Hashes a string with MD5 and renders the 16-byte digest as 32 lowercase hex characters.
 */
package com.renteto.parents.x.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {

    /**
     * 按给定字符集取字节后求 MD5,返回32位小写十六进制串
     */
    public static String MD5Encode(String origin, String charsetName) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // A null or empty charset name uses the platform default encoding; origin itself must
            // not be null.
            byte[] bytes = charsetName == null || charsetName.isEmpty()
                    ? origin.getBytes() : origin.getBytes(charsetName);
            byte[] digest = md.digest(bytes);
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // Masking turns a signed byte into 0..255, so -1 prints as ff and 10 as 0a.
                builder.append(String.format("%02x", b & 0xFF));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // Checked exceptions, such as an unknown charset name, surface as
            // IllegalArgumentException wrapping the cause.
            throw new IllegalArgumentException(e);
        }
    }
}
