/*
 * Starting point of the guide API: with() hands back a new Builder bound to the given activity.
 */
package com.coding.qzy.baselibrary.utils.guidelayer;

import android.app.Activity;

import com.coding.qzy.baselibrary.utils.guidelayer.core.Builder;

/**
 * 新手引导层入口：NewbieGuide.with(activity) 配置引导页，build() 得到 Controller，show() 显示。
 */
public class NewbieGuide {

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }
}
