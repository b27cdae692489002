/*
 * Lets a host ask whether a web page should handle back navigation.
 */
package com.renteto.parents.x.ui.callback;

/**
 * 控制Web的一些行为规范
 */

public interface WebViewController {

    boolean shouldBack();

    void goBack();
}
