package com.renteto.parents.x.ui.callback;

/**
 * A tab of the bottom navigation bar was chosen.
 */
public interface NavBarActionCallBack {
    void onHomePage();

    void onMessage();

    void onMall();

    void onService();

    void onMine();
}
