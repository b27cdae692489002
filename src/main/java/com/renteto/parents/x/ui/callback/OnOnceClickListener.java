/*
 * Forwards a click to onOnceClick only when more than 500 ms have passed since the previous click.
 */
package com.renteto.parents.x.ui.callback;

import android.view.View;

public abstract class OnOnceClickListener implements View.OnClickListener {
    /**
     * 两次点击按钮之间的点击间隔不能少于500毫秒，也就是0.5秒钟
     */
    private final int MIN_CLICK_DELAY_TIME = 500;
    /**
     * 上一次点击的时间
     */
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentClickTime = System.currentTimeMillis();
        if ((currentClickTime - lastClickTime) > MIN_CLICK_DELAY_TIME) {
            onOnceClick(v);
        }
        // The time is stored even for dropped clicks, so taps at 0, 400 and 800 ms forward only
        // the first.
        lastClickTime = currentClickTime;
    }

    public abstract void onOnceClick(View v);
}
