/*
 * Keeps whether log output is on and which tag to use.
 */
package com.coding.qzy.baselibrary.utils.log;

/**
 * 日志工具：init 打开或关闭输出并设置标签。
 */
public class LogTools {

    private static boolean sShowLog = false;
    private static String sTag = "LogTools";

    public static void init(boolean showLog, String tag) {
        sShowLog = showLog;
        // A null or empty tag keeps the current one.
        if (tag != null && tag.length() > 0) {
            sTag = tag;
        }
    }
}
