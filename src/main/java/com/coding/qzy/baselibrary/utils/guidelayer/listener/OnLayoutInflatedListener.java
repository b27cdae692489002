package com.coding.qzy.baselibrary.utils.guidelayer.listener;

import android.view.View;

import com.coding.qzy.baselibrary.utils.guidelayer.core.Controller;

/**
 * Called with a page's own layout once it is inflated onto the guide layer, to wire its views.
 */
public interface OnLayoutInflatedListener {

    void onLayoutInflated(View view, Controller controller);
}
