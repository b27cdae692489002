/*
 * Loads the brands linked to the logged-in parent and changes the parent's default merchant,
 * reporting both to the SelectMerchantView. Each call shows a processing dialog that the response
 * hook dismisses. The list call can show an empty or error page, while the update only reports
 * success.
 */
package com.renteto.parents.x.ui.mine.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.MerchantParams;
import com.renteto.parents.api.response.BrandResponse;
import com.renteto.parents.api.response.UpdateMerchantResponse;
import com.renteto.parents.x.ui.mine.view.SelectMerchantView;
import com.renteto.parents.x.utils.DataUtils;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class SelectMerchantPresenter extends BasePresenter<SelectMerchantView> {

    public void getMerchantInfo() {
        getView().processingDialog();
        // Only the parent id is set, so the list is scoped to the logged-in parent.
        MerchantParams params = new MerchantParams.Builder().parentId(RenteToParent.getParentId()).build();
        addSubscription(RequestClient.getBrandList(params).subscribe(new SimpleResponseObserver<BrandResponse>() {
            @Override
            public void onBeforeResponseOperation() {
                super.onBeforeResponseOperation();
                getView().dismissProcessingDialog();
            }

            @Override
            public void onResponse(BrandResponse response) {
                // A list size above zero fills the view; a zero size shows the empty page.
                if (DataUtils.getSize(response.result.data) > 0) {
                    getView().provideMerchantInfo(response.result.data);
                } else {
                    getView().showEmptyPage();
                }
            }

            @Override
            public void onResponseFail(String message) {
                super.onResponseFail(message);
                // Transport and status failures both show the error page for the list.
                getView().showErrorPage();
            }

            @Override
            public void onResponseStatusFail(String msgCode, String msg) {
                super.onResponseStatusFail(msgCode, msg);
                getView().showErrorPage();
            }
        }));
    }

    public void updateMerchant(String merchantId) {
        getView().processingDialog();
        // Built from the same parent-scoped params as the list, plus the chosen merchant id.
        MerchantParams params = new MerchantParams.Builder().parentId(RenteToParent.getParentId()).buildWithMerchantId(merchantId);
        addSubscription(RequestClient.updateDefaultMerchant(params).subscribe(new SimpleResponseObserver<UpdateMerchantResponse>() {
            @Override
            public void onBeforeResponseOperation() {
                super.onBeforeResponseOperation();
                getView().dismissProcessingDialog();
            }

            @Override
            public void onResponse(UpdateMerchantResponse response) {
                // The view hears only of a true status. A false status and both failure paths
                // leave it to the base observer, so no error page is shown.
                if (response.status)
                    getView().updateMerchantSucess();
            }

            @Override
            public void onResponseFail(String message) {
                super.onResponseFail(message);
            }

            @Override
            public void onResponseStatusFail(String msgCode, String msg) {
                super.onResponseStatusFail(msgCode, msg);
            }
        }));
    }
}
