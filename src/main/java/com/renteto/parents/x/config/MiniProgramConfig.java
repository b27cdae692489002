/*
 * Constants for opening a WeChat mini program: target page codes and its original id.
 */
package com.renteto.parents.x.config;

/**
 * 小程序相关配置
 */

public class MiniProgramConfig {

    public static final String TO_ORDER_LIST = "0";

    public static final String TO_INVOICE_LIST = "1";

    /**
     * 微信小程序原始id
     */
    public static final String ORIGINAL_ID = "YOUR_MINI_PROGRAM_ORIGINAL_ID";
}
