/*
 * Model for the personal screen. It returns the parent's details and the personal actions, each by
 * passing the params to RequestClient and returning its Observable unchanged.
 */
package com.renteto.parents.x.compat.model;

import android.support.annotation.NonNull;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.HomePageConfigParams;
import com.renteto.parents.api.params.ParentDetailParams;
import com.renteto.parents.api.response.FunctionSetResponse;
import com.renteto.parents.api.response.ParentDetailResponse;
import com.renteto.parents.x.compat.contract.IXiaoStarPersonalContract;

import rx.Observable;

public class IXiaoStarPersonalModel implements IXiaoStarPersonalContract.IXiaoStarPersonalModel {

    @NonNull
    public static IXiaoStarPersonalModel newInstance() {
        return new IXiaoStarPersonalModel();
    }

    @Override
    public Observable<ParentDetailResponse> loadParentDetail(ParentDetailParams params) {
        return RequestClient.getParentDetail(params);
    }

    @Override
    public Observable<FunctionSetResponse> loadPersonalAction(HomePageConfigParams params) {
        // The actions come from the page function config request that the other models use for
        // their main categories, so which entries appear depends on the params passed in.
        return RequestClient.getPageFunctionConfig(params);
    }
}
