/*
 * Fixed input length limits for phone numbers, passwords, verification codes and pay passwords,
 * each returned as a plain int by a static getter.
 */
package com.renteto.parents.x.widget.utils;

public class IntegerResUtils {
    //手机号默认最大限制位数
    public static int getPhoneNumberDefaultMaxLength() {
        return 11;
    }

    //密码默认最大限制位数
    public static int getPasswordDefaultMaxLength() {
        return 16;
    }

    //密码默认最小限制位数
    public static int getPasswordDefaultMinLength() {
        return 8;
    }

    //验证码默认最大位数
    public static int getVerifyCodeDefaultMaxLength() {
        return 6;
    }

    /**
     * Pay password maximum length, the same value of 6 as the verification code limit.
     */
    public static int getPayPasswordDefaultMaxLength() {
        return 6;
    }
}
