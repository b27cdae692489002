package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.RollingDetailResponse;
import com.renteto.parents.api.response.RollingSubmitResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * A rolling course's details, and the order drafted for the chosen number of lessons.
 */
public interface RollingDetailView extends BaseView {
    void showDetails(RollingDetailResponse.RollingDetail detail);

    void showRollingOrder(RollingSubmitResponse.RollingOrder order);

    /**
     * The server refused the details with this code.
     */
    void showCodeError(String errorCode);
}
