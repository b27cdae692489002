/*
 * Requests member packages of a given type for the current student and parent, and places an order
 * for a chosen package, handing the created order to a BuyMembersView. Each request shows a
 * processing dialog first and dismisses it in onBeforeResponseOperation after the base step. The
 * two methods share no state. The ids for each call are read from RenteToParent and SpsActions
 * when it runs.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.BuyMembersPackageParams;
import com.renteto.parents.api.params.MembersPackageParams;
import com.renteto.parents.api.response.BuyMembersPackageResponse;
import com.renteto.parents.api.response.MembersPackageResponse;
import com.renteto.parents.x.ui.homepage.view.BuyMembersView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;

public class BuyMermbersPresenter extends BasePresenter<BuyMembersView> {
    public void getMermbersPackage(String type_id) {
        getView().processingDialog();
        // type_id is sent as member_type_id, scoped to the current student and parent.
        MembersPackageParams orderParams = new MembersPackageParams.Builder()
                .parent_id(RenteToParent.getParentId())
                .member_type_id(type_id)
                .student_id(SpsActions.getStudent().student_id)
                .build();
        addSubscription(RequestClient.getMembersPackage(orderParams)
                .subscribe(new SimpleResponseObserver<MembersPackageResponse>() {

                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onResponse(MembersPackageResponse response) {
                    }
                }));
    }

    public void buyMermbersPackage(String package_id) {
        getView().processingDialog();
        // campus_id is filled from the current city's id, and package_id is sent as
        // hourpackage_id. The parent and student ids are read at call time.
        BuyMembersPackageParams orderParams = new BuyMembersPackageParams.Builder()
                .parent_id(RenteToParent.getParentId())
                .campus_id(SpsActions.getCurrentCity().getId())
                .hourpackage_id(package_id)
                .student_id(SpsActions.getStudent().student_id)
                .build();
        addSubscription(RequestClient.buyMembersPackage(orderParams)
                .subscribe(new SimpleResponseObserver<BuyMembersPackageResponse>() {

                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onResponse(BuyMembersPackageResponse response) {
                        // The whole result object is passed to the view, not a list inside it.
                        getView().providerMembersPackageOrder(response.result);
                    }
                }));
    }
}
