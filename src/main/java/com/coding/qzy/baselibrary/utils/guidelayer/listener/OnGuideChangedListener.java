/*
 * Callbacks from Controller: onShowed after show() puts a guide up, onRemoved after remove() takes
 * it down.
 */
package com.coding.qzy.baselibrary.utils.guidelayer.listener;

import com.coding.qzy.baselibrary.utils.guidelayer.core.Controller;

public interface OnGuideChangedListener {

    void onShowed(Controller controller);

    void onRemoved(Controller controller);
}
