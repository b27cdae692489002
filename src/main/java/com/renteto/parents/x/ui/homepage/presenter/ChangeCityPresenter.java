/*
 * Loads the list of campus cities for city selection and applies the chosen city.
 * loadCampusCityWithCache takes the list from RxExt.loadCampusCities, while loadCampusCity
 * requests it through RequestClient. Both pass either the returned data or null on failure to
 * displayCampusCities. switchCity sends a merchant update for the current parent and tells the
 * view to switch only when that request reaches onResponse.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.dao.CampusCity;
import com.renteto.parents.api.params.CampusCityParams;
import com.renteto.parents.api.params.MerchantParams;
import com.renteto.parents.api.response.CampusCityResponse;
import com.renteto.parents.api.response.UpdateMerchantResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.view.ChangeCityView;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;

public class ChangeCityPresenter extends BasePresenter<ChangeCityView>{

    public void loadCampusCityWithCache(){
        getView().processingDialog(R.string.toast_getting);
        // Unlike loadCampusCity, this observer does not override onBeforeResponseOperation to
        // dismiss the dialog opened above.
        addSubscription(RxExt.loadCampusCities()
                .subscribe(new SimpleResponseObserver<CampusCityResponse>() {
                    @Override
                    public void onResponse(CampusCityResponse response) {
                        // Records the cache date only when the response has a non-null code, then
                        // displays the data in either case.
                        if (response.code != null) SpsActions.markCampusCitiesCachedDate();
                        getView().displayCampusCities(response.result.data);
                    }

                    @Override
                    public void onResponseFail(String msg) {
                        // Both failure paths hand null to the view in place of a list.
                        getView().displayCampusCities(null);
                    }

                    @Override
                    public void onResponseStatusFail(String code, String msg) {
                        getView().displayCampusCities(null);
                    }
                }));
    }


    public void loadCampusCity(String merchantId){
        getView().processingDialog(R.string.toast_getting);
        // Built with no fields set on the builder.
        CampusCityParams params = new CampusCityParams.Builder()
                .build();
        addSubscription(RequestClient.loadCampusCity(params)
                .subscribe(new SimpleResponseObserver<CampusCityResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        // Closes the dialog opened above before the response itself is handled.
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onResponse(CampusCityResponse response) {
                        getView().displayCampusCities(response.result.data);
                    }

                    @Override
                    public void onResponseFail(String msg) {
                        getView().displayCampusCities(null);
                    }

                    @Override
                    public void onResponseStatusFail(String code, String msg) {
                        getView().displayCampusCities(null);
                    }
                }));
    }

    public void switchCity(final CampusCity city) {
        getView().processingDialog();
        // Only the parent id goes into the update; the chosen city is held by the final parameter
        // and reaches the view only in onResponse.
        final MerchantParams params = new MerchantParams.Builder()
                .parentId(RenteToParent.getParentId())
                .build();
        addSubscription(RequestClient.updateMerchant(params).subscribe(new SimpleResponseObserver<UpdateMerchantResponse>() {
            @Override
            public void onBeforeResponseOperation() {
                super.onBeforeResponseOperation();
                getView().dismissProcessingDialog();
            }

            @Override
            public void onResponse(UpdateMerchantResponse response) {
                // Switching happens only after the merchant update succeeds, so the view never
                // changes city before the server has accepted the update.
                getView().switchCity(city);
            }

            // Both failure callbacks are empty and do not call super, so on failure the view is
            // not switched and shows nothing.
            @Override
            public void onResponseStatusFail(String code, String msg) {

            }

            @Override
            public void onResponseFail(String msg) {

            }
        }));
    }

}
