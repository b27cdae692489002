package com.renteto.parents.x.ui.callback;

/**
 * Asks the main screen to switch to the tab at the given MainAdapter index.
 */
public interface PageRedirectCallback {
    void to(int page);
}
