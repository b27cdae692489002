/*
 * A single callback that hands a MotionEvent on to whoever implements it.
 */
package com.renteto.parents.x.ui.timetable.widget.callback;

import android.view.MotionEvent;

/**
 * 首页的标签页接收主页面分发下来的触摸事件
 */
public interface OnTouchEventListener {
    void onTouchEvent(MotionEvent event);
}
