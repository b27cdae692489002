/*
 * Loads the merchant's address, shows it and caches it through SpsActions. When the request fails
 * or the server reports a failed status, the view shows the cached address instead, so a value
 * saved earlier is still shown.
 */
package com.renteto.parents.x.ui.mine.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.MerchantDefaultInfoParams;
import com.renteto.parents.api.response.MerchantDefaultInfoResponse;
import com.renteto.parents.x.ui.mine.view.AboutUsView;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;

public class AboutUsPresenter extends BasePresenter<AboutUsView> {

    public void loadMerchantDefaultInfo() {
        MerchantDefaultInfoParams params = new MerchantDefaultInfoParams();
        addSubscription(RequestClient.loadMerchantDefaultInfo(params).subscribe(new SimpleResponseObserver<MerchantDefaultInfoResponse>() {
            @Override
            public void onResponse(MerchantDefaultInfoResponse v) {
                getView().displayAddress(v.result.addr.address);
                // Saved after it is displayed, so the next failed load falls back to this latest
                // address.
                SpsActions.saveMerchantAddress(v.result.addr.address);
            }

            @Override
            public void onResponseFail(String message) {
                // Neither failure path shows an error; both only fall back to the cache.
                getView().displayAddress(SpsActions.merchantAddress());
            }

            @Override
            public void onResponseStatusFail(String msgCode, String message) {
                getView().displayAddress(SpsActions.merchantAddress());
            }
        }));
    }
}
