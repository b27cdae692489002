package com.renteto.parents.x.ui.callback;

/**
 * A page that sets the status bar itself: dark icons on its light title bar.
 */
public interface StatusBarController {
    void toDarkMode();
}
