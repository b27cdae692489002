/*
 * View contract through which a presenter hands the member package order result to the screen.
 */
package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.BuyMembersPackageResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

public interface BuyMembersView extends BaseView{
    void providerMembersPackageOrder(BuyMembersPackageResponse.ResultBean data);
}
