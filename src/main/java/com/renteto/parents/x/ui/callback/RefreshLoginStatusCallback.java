package com.renteto.parents.x.ui.callback;

/**
 * A page that shows something else while nobody is logged in.
 */
public interface RefreshLoginStatusCallback {
    void toUnLoginMode();
}
