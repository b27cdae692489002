package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.FullTimeSubResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * A full-time course's page, and the order drafted from it.
 */
public interface FullTimeDetailView extends BaseView {
    void showFullTimeOrder(FullTimeSubResponse.FullTimeOrder order);

    void showCodeError(String errorCode);
}
