/*
 * Sets or clears this device's push alias through JPushInterface, using the application context
 * and sequence number 0.
 */
package com.renteto.parents.x.utils;

import cn.jpush.android.api.JPushInterface;

import com.renteto.parents.x.wrapper.ParentApplication;

public class JPushUtil
{
    public static void setAlias(String alias) {
        JPushInterface.setAlias(ParentApplication.getContext(), 0, alias);
    }

    public static void deleteAlias() {
        JPushInterface.deleteAlias(ParentApplication.getContext(),0);
    }
}
