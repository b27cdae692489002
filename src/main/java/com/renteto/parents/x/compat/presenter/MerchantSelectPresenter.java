/*
 * Lets a parent see and switch the merchant the app works against. loadParentMerchant and
 * updateMerchant both build MerchantParams from RenteToParent's parent id, subscribe to the
 * matching model observable and register that subscription with mRxManager. The view's processing
 * dialog is shown around each request. A successful update writes the chosen merchant's city and
 * details into local storage and ApiConfig before the view is told.
 */
package com.renteto.parents.x.compat.presenter;

import android.support.annotation.NonNull;

import com.renteto.parents.api.ApiConfig;
import com.renteto.parents.api.params.MerchantParams;
import com.renteto.parents.api.response.LoginResponse;
import com.renteto.parents.api.response.MerchantResponse;
import com.renteto.parents.api.response.UpdateMerchantResponse;
import com.renteto.parents.x.compat.contract.MerchantSelectedContract;
import com.renteto.parents.x.compat.model.MerchantSelectedModel;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.utils.SpsActions;

/**
 * Presenter for choosing a merchant.
 */
public class MerchantSelectPresenter extends MerchantSelectedContract.MerchantSelectedPresenter {

    @NonNull
    public static MerchantSelectPresenter newInstance() {
        return new MerchantSelectPresenter();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void loadParentMerchant() {
        // The dialog is shown before the null check below, so mIView must already be attached when
        // this is called.
        mIView.processingDialog();
        MerchantParams params = new MerchantParams.Builder()
                .parentId(RenteToParent.getParentId())
                .build();
        // The request is sent only when both model and view are present.
        if (mIModel != null && mIView != null) {
            mRxManager.register(mIModel.loadParentMerchant(params).subscribe(new SimpleResponseObserver<MerchantResponse>() {
                // Closes the dialog and ends the view's refresh state; SimpleResponseObserver
                // decides when this runs relative to onResponse.
                @Override
                public void onBeforeResponseOperation() {
                    mIView.dismissProcessingDialog();
                    mIView.refreshCompleted();
                }

                @Override
                public void onResponse(MerchantResponse merchantResponse) {
                    mIView.displayParentMerchant(merchantResponse.result);
                }
            }));
        }
    }

    @Override
    public void updateMerchant(final LoginResponse.Result.Merchant merchant) {
        mIView.processingDialog();
        // Uses the same parent id as the load request, plus the chosen merchant's id added through
        // buildWithMerchantId.
        MerchantParams params = new MerchantParams.Builder()
                .parentId(RenteToParent.getParentId())
                .buildWithMerchantId(merchant.merchant_id);
        if (mIModel != null && mIView != null) {
            mRxManager.register(mIModel.updateMerchant(params).subscribe(new SimpleResponseObserver<UpdateMerchantResponse>() {
                @Override
                public void onBeforeResponseOperation() {
                    mIView.dismissProcessingDialog();
                    mIView.refreshCompleted();
                }

                @Override
                public void onResponse(UpdateMerchantResponse updateMerchantResponse) {
                    // Nothing is saved and the view gets no success call unless the server reports
                    // status true, so a failed switch leaves the previously stored merchant in
                    // place.
                    if (updateMerchantResponse.status) {
                        SpsActions.saveCity(merchant.login_city_name, merchant.login_city_id);
                        // ApiConfig's merchant id is set here; AppConfig.setMerchantId is not
                        // called by this method.
                        ApiConfig.setMerchantId(merchant.merchant_id);
                        SpsActions.saveMerchant(merchant.merchant_name,merchant.merchant_id,merchant.logo,merchant.share_merchant_name);
                        mIView.updateMerchantSucess();
                    }
                }
            }));
        }

    }

    @Override
    protected MerchantSelectedContract.IMerchantSelectedModel getModel() {
        // Each call builds a new model instance.
        return MerchantSelectedModel.newInstance();
    }

}
