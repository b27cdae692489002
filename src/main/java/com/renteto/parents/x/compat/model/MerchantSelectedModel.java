/*
 * Model for choosing the parent's merchant. loadParentMerchant fetches the list and updateMerchant
 * sends the choice, and both take MerchantParams. The list request goes to the BaoNaoHaoNewVersion
 * host with ioToUI composed here, while the update is left entirely to RequestClient.
 */
package com.renteto.parents.x.compat.model;

import android.support.annotation.NonNull;

import com.renteto.parents.api.ApiClient;
import com.renteto.parents.api.HostType;
import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.MerchantParams;
import com.renteto.parents.api.response.MerchantResponse;
import com.renteto.parents.api.response.UpdateMerchantResponse;
import com.renteto.parents.common.rx.RxTransformer;
import com.renteto.parents.x.compat.contract.MerchantSelectedContract;

import rx.Observable;

/**
 * The parent's merchants of the IXiaoStar platform and the switch of the default one.
 */
public class MerchantSelectedModel implements MerchantSelectedContract.IMerchantSelectedModel {

    @NonNull
    public static MerchantSelectedModel newInstance() {
        return new MerchantSelectedModel();
    }

    @Override
    public Observable<MerchantResponse> loadParentMerchant(MerchantParams params) {
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion).getIXiaoMerchantList(params)
                .compose(RxTransformer.<MerchantResponse>ioToUI());
    }

    @Override
    public Observable<UpdateMerchantResponse> updateMerchant(MerchantParams params) {
        // Returns RequestClient's Observable unchanged; unlike loadParentMerchant, no transformer
        // is added here.
        return RequestClient.updateMerchant(params);
    }
}
