/*
 * Contract of the about-us screen: it only receives an address string.
 */
package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

public interface AboutUsView extends BaseView {

    void displayAddress(String address);
}
