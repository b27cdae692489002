/*
 * Model for the grow-up interaction screen. Each method passes its params straight to a
 * RequestClient call and returns that Observable unchanged, so threading and error handling are
 * whatever RequestClient applies. No state is held, and newInstance returns a fresh model on every
 * call.
 */
package com.renteto.parents.x.compat.model;

import android.support.annotation.NonNull;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.ArticleInfoParams;
import com.renteto.parents.api.params.HomePageConfigParams;
import com.renteto.parents.api.response.ArticleInfoResponse;
import com.renteto.parents.api.response.FunctionSetResponse;
import com.renteto.parents.x.compat.contract.GrowUpInteractionContract;

import rx.Observable;

public class GrowUpInteractionModel implements GrowUpInteractionContract.GrowUpInteractionModel {

    @NonNull
    public static GrowUpInteractionModel newInstance() {
        return new GrowUpInteractionModel();
    }

    @Override
    public Observable<ArticleInfoResponse> loadArticleInfo(ArticleInfoParams params) {
        return RequestClient.getArticleInfo(params);
    }

    @Override
    public Observable<FunctionSetResponse> loadMainCategory(HomePageConfigParams params) {
        // This is the same page function config request that the discover and personal models
        // make.
        return RequestClient.getPageFunctionConfig(params);
    }
}
