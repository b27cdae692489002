/*
 * Presenter for the personal page that loads the parent's details, the page's function
 * configuration and the merchant list, each kept through addSubscription with results passed to
 * MineView. Parent details are stored through RenteToParent before the view is told to refresh,
 * while the config and merchant requests show the processing dialog and dismiss it in
 * onBeforeResponseOperation. No failure callback touches the view, so a failed request leaves the
 * page as it was.
 */
package com.renteto.parents.x.ui.mine.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.HomePageConfigParams;
import com.renteto.parents.api.params.MerchantParams;
import com.renteto.parents.api.params.ParentDetailParams;
import com.renteto.parents.api.response.FunctionSetResponse;
import com.renteto.parents.api.response.MerchantResponse;
import com.renteto.parents.api.response.ParentDetailResponse;
import com.renteto.parents.x.ui.mine.view.MineView;
import com.renteto.parents.x.utils.DataUtils;
import com.renteto.parents.x.utils.PropertiesUtil;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class MinePresenter extends BasePresenter<MineView> {

    /**
     * Runs without a processing dialog and identifies the parent by both the phone and the parent
     * id from RenteToParent.
     */
    public void loadDetail() {
        ParentDetailParams params = new ParentDetailParams.Builder()
                .phone(RenteToParent.phone())
                .parentId(RenteToParent.getParentId())
                .build();
        addSubscription(RequestClient.getParentDetail(params)
                .subscribe(new SimpleResponseObserver<ParentDetailResponse>() {
                    @Override
                    public void onResponse(ParentDetailResponse detailResponse) {
                        // Saves the result into RenteToParent first, so fillParentInfo runs only
                        // after the shared parent data has been replaced.
                        RenteToParent.set(detailResponse.result);
                        getView().fillParentInfo();
                    }

                    @Override
                    public void onResponseFail(String msg) {
                    }

                    @Override
                    public void onResponseStatusFail(String msgCode, String msg) {
                    }
                }));
    }

    public void getPersonalPageConfig(){
        getView().processingDialog();
        // Requests the config with type "2" for the merchant id read through PropertiesUtil.
        HomePageConfigParams params = new HomePageConfigParams.Builder()
                .type("2")
                .buildWithMerchantId(PropertiesUtil.getMerchantId());
        addSubscription(RequestClient.getPageFunctionConfig(params)
                .subscribe(new SimpleResponseObserver<FunctionSetResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onResponse(FunctionSetResponse functionSetResponse) {
                        // Only result.data is handed to the view.
                        getView().refreshConfig(functionSetResponse.result.data);
                    }

                    @Override
                    public void onResponseStatusFail(String msgCode, String msg) {
                    }

                    @Override
                    public void onResponseFail(String msg) {
                    }
                }));
    }

    // 操作盟校流程
    public void getMerchantInfo(){
        getView().processingDialog();
        MerchantParams params = new MerchantParams.Builder()
                .parentId(RenteToParent.getParentId())
                .buildWithMerchantId(PropertiesUtil.getMerchantId());
        addSubscription(RequestClient.getMerchantList(params)
                .subscribe(new SimpleResponseObserver<MerchantResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onResponse(MerchantResponse merchantResponse) {
                        //只有一个盟校的不显示
                         if(DataUtils.getSize(merchantResponse.result)> 1){
                             // The allied-school entry appears only when the list has more than
                             // one merchant: a size of 1 keeps it hidden, a size of 2 shows it.
                             getView().showAlliedSchool();
                         }

                    }

                    @Override
                    public void onResponseFail(String msg) {
                        // Failures fall back to the base observer handling and never change the
                        // view.
                        super.onResponseFail(msg);
                    }

                    @Override
                    public void onResponseStatusFail(String msgCode, String msg) {
                        super.onResponseStatusFail(msgCode, msg);
                    }

                }));
    }
}
