/*
 * Drives a personal screen. loadDetail fetches the parent's details and stores them in
 * RenteToParent before telling the view to fill them in. loadPersonalAction fetches the type "2"
 * function config for display. Both register with the shared RxManager, so detachMV cancels them,
 * and both skip the request when the model or view is missing.
 */
package com.renteto.parents.x.compat.presenter;

import android.support.annotation.NonNull;

import com.renteto.parents.api.params.HomePageConfigParams;
import com.renteto.parents.api.params.ParentDetailParams;
import com.renteto.parents.api.response.FunctionSetResponse;
import com.renteto.parents.api.response.ParentDetailResponse;
import com.renteto.parents.x.compat.contract.IXiaoStarPersonalContract;
import com.renteto.parents.x.compat.model.IXiaoStarPersonalModel;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;

import java.util.List;

public class IXiaoStarPersonalPresenter extends IXiaoStarPersonalContract.IXiaoStarPersonalPresenter {

    @NonNull
    public static IXiaoStarPersonalPresenter newInstance() {
        return new IXiaoStarPersonalPresenter();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void loadDetail() {
        // The phone and parent id come from the stored RenteToParent values.
        ParentDetailParams params = new ParentDetailParams.Builder().phone(RenteToParent.phone()).parentId(RenteToParent.getParentId()).build();
        // No processing dialog is shown for this request, which is why its pre-response hook below
        // is empty.
        if (null != mIModel && null != mIView) {
            mRxManager.register(mIModel.loadParentDetail(params)
                    .subscribe(new SimpleResponseObserver<ParentDetailResponse>() {
                        @Override
                        public void onBeforeResponseOperation() {
                        }

                        @Override
                        public void onResponse(ParentDetailResponse response) {
                            // fillParentInfo is passed nothing, so the result is stored in
                            // RenteToParent before it is called.
                            RenteToParent.set(response.result);
                            mIView.fillParentInfo();
                        }
                    }));
        }
    }

    @Override
    public void loadPersonalAction() {
        // mIView is used before the null check, so the view must be attached.
        mIView.processingDialog();
        // Unlike the type "1" requests elsewhere, this one uses build() and so adds no merchant id
        // through buildWithMerchantId.
        HomePageConfigParams params = new HomePageConfigParams.Builder().type("2").build();
        if (null != mIModel && null != mIView) {
            mRxManager.register(mIModel.loadPersonalAction(params)
                    .subscribe(new SimpleResponseObserver<FunctionSetResponse>() {
                        @Override
                        public void onBeforeResponseOperation() {
                            mIView.dismissProcessingDialog();
                            mIView.refreshCompleted();
                        }

                        @Override
                        public void onResponse(FunctionSetResponse response) {
                            mIView.displayPersonalAction(response.result.data);
                        }
                    }));
        }
    }

    public void initPersonalActions(List<FunctionSetResponse.ResultBean.PageFunction> response){
    }

    @Override
    protected IXiaoStarPersonalContract.IXiaoStarPersonalModel getModel() {
        // The base class calls this on every attachMV, so each attach gets a new model.
        return IXiaoStarPersonalModel.newInstance();
    }
}
