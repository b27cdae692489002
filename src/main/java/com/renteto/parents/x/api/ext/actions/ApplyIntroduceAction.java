/*
 * Bound as an Rx action on a click stream; each emission opens MyAuditionsWebActivity from the
 * activity given at construction, passing an empty string.
 */
package com.renteto.parents.x.api.ext.actions;

import android.app.Activity;

import com.renteto.parents.x.ui.mine.activity.MyAuditionsWebActivity;

import rx.functions.Action1;

/**
 * "申请试听"按钮的点击:打开我的试听页(未登录时先去登录),在那里选课预约试听
 */
public class ApplyIntroduceAction implements Action1<Void> {
    private final Activity activity;

    public ApplyIntroduceAction(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Void aVoid) {
        MyAuditionsWebActivity.startFrom(activity, "");
    }
}
