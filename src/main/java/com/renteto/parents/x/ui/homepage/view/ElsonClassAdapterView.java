/*
 * Refreshable view contract that receives a class order info result to redraw its content.
 */
package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.ClassOrderInfoResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseRefreshableView;

public interface ElsonClassAdapterView extends BaseRefreshableView{
    void refreshData(ClassOrderInfoResponse.ResultBean data);
}
