/*
 * Drives a discover screen with two requests, a category config and the child's work list. Each
 * request shows the view's processing dialog, and its observer hides the dialog and calls
 * refreshCompleted before the result is displayed. Subscriptions go to the shared RxManager, so
 * detachMV cancels pending ones. onHeaderClick and onStart do nothing.
 */
package com.renteto.parents.x.compat.presenter;

import android.support.annotation.NonNull;

import com.renteto.parents.api.ApiConfig;
import com.renteto.parents.api.params.HomePageConfigParams;
import com.renteto.parents.api.params.IXiaoNewWorkParams;
import com.renteto.parents.api.response.FunctionSetResponse;
import com.renteto.parents.api.response.IXiaoWorkResponse;
import com.renteto.parents.x.compat.contract.IXiaoStarDiscoverContract;
import com.renteto.parents.x.compat.model.IXiaoStarDiscoverModel;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;

public class IXiaoStarDiscoverPresenter extends IXiaoStarDiscoverContract.IXiaoStarDiscoverPresenter{

    @NonNull
    public static IXiaoStarDiscoverPresenter newInstance() {
        return new IXiaoStarDiscoverPresenter();
    }

    @Override
    public void onHeaderClick() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void loadMainCategory() {
        // The dialog is shown before the null check below, so this needs an attached view.
        mIView.processingDialog();
        // This is the same request GrowUpInteractionPresenter.loadMainCategory makes: type "1"
        // with the merchant id from ApiConfig.
        HomePageConfigParams params = new HomePageConfigParams.Builder()
                .type("1")
                .buildWithMerchantId(ApiConfig.getMerchantId());
        if (null != mIModel && null != mIView) {
            mRxManager.register(mIModel.loadMainCategory(params)
                    .subscribe(new SimpleResponseObserver<FunctionSetResponse>() {
                        @Override
                        public void onBeforeResponseOperation() {
                            mIView.dismissProcessingDialog();
                            mIView.refreshCompleted();
                        }

                        @Override
                        public void onResponse(FunctionSetResponse response) {
                            mIView.displayCategory(response.result.data);
                        }
                    }));
        }
    }

    @Override
    public void loadChildWork() {
        // As in loadMainCategory, mIView is used before the null check, so the view must be
        // attached.
        mIView.processingDialog();

        // The work list is requested for the parent id held in RenteToParent.
        IXiaoNewWorkParams params = new IXiaoNewWorkParams.Builder()
                .parentId(RenteToParent.getParentId())
                .build();
        if (null != mIModel && null != mIView) {
            mRxManager.register(mIModel.loadChildWork(params)
                    .subscribe(new SimpleResponseObserver<IXiaoWorkResponse>() {

                        @Override
                        public void onBeforeResponseOperation() {
                            mIView.dismissProcessingDialog();
                            mIView.refreshCompleted();
                        }

                        @Override
                        public void onResponse(IXiaoWorkResponse response) {
                            // The second argument tells the view whether the list is empty; a
                            // result with zero items passes true. data itself must be non-null for
                            // isEmpty to run.
                            mIView.displayChildWork(response.result.data, response.result.data.isEmpty());
                        }
                    }));
        }
    }

    @Override
    protected IXiaoStarDiscoverContract.IXiaoStarDiscoverModel getModel() {
        // The base class calls this on every attachMV, so each attach gets a new model.
        return IXiaoStarDiscoverModel.newInstance();
    }
}
