/*
 * Model for the discover screen. The category request is delegated to RequestClient. The
 * child-work request goes to the API client for the BaoNaoHaoNewVersion host and is composed with
 * RxTransformer.ioToUI here. No state is kept, so each instance from newInstance is independent.
 */
package com.renteto.parents.x.compat.model;

import android.support.annotation.NonNull;

import com.renteto.parents.api.ApiClient;
import com.renteto.parents.api.HostType;
import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.HomePageConfigParams;
import com.renteto.parents.api.params.IXiaoNewWorkParams;
import com.renteto.parents.api.response.FunctionSetResponse;
import com.renteto.parents.api.response.IXiaoWorkResponse;
import com.renteto.parents.common.rx.RxTransformer;
import com.renteto.parents.x.compat.contract.IXiaoStarDiscoverContract;

import rx.Observable;

public class IXiaoStarDiscoverModel implements IXiaoStarDiscoverContract.IXiaoStarDiscoverModel {

    @NonNull
    public static IXiaoStarDiscoverModel newInstance() {
        return new IXiaoStarDiscoverModel();
    }

    @Override
    public Observable<FunctionSetResponse> loadMainCategory(HomePageConfigParams params) {
        return RequestClient.getPageFunctionConfig(params);
    }

    @Override
    public Observable<IXiaoWorkResponse> loadChildWork(IXiaoNewWorkParams params) {
        // The transformer is added in this model because this request is built directly on
        // ApiClient rather than through RequestClient; the type witness fixes ioToUI's generic
        // type to the response.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion).loadChildWork(params)
                .compose(RxTransformer.<IXiaoWorkResponse>ioToUI());
    }
}
