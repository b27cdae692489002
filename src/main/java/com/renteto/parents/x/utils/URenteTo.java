/*
 * Holds a fixed search hint string returned on every call.
 */
package com.renteto.parents.x.utils;

/**
 * 应用内通用文案
 */
public class URenteTo {

    /**
     * 各搜索框的提示文字
     */
    public static String getSearchString() {
        return "搜索课程、老师、校区";
    }
}
