/*
 * Fetches branch campuses that match a search text near the stored location and hands them to a
 * BranchCampusView, with a processing dialog shown while the request runs.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.BranchListParams;
import com.renteto.parents.api.response.BranchListResponse;
import com.renteto.parents.x.ui.homepage.view.BranchCampusView;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;

public class BranchCampusPresenter extends BasePresenter<BranchCampusView> {
    /**
     * 获取分校列表
     */
    public void getBranchList(String userLocation) {
        getView().processingDialog();
        // Latitude and longitude are read from SpsActions at call time, so results are relative to
        // the last stored position.
        BranchListParams orderParams = new BranchListParams.Builder()
                .lat(SpsActions.lat())
                .lng(SpsActions.lng())
                .search(userLocation)
                .build();
        addSubscription(RequestClient.getBranchList(orderParams)
                .subscribe(new SimpleResponseObserver<BranchListResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        // The dialog opened in getBranchList is closed here, after the base
                        // class's own step.
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onResponse(BranchListResponse response) {
                        getView().refreshCampus(response.result.data);
                    }
                }));
    }
}
