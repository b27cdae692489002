/*
 * Model for the home screen, giving the presenter five independent requests: hot courses, app
 * config, banner images, main categories and article info. Four of them delegate to RequestClient
 * and return its Observable as is. The category call instead goes to the API client for the
 * BaoNaoHaoNewVersion host and composes RxTransformer.ioToUI itself. Nothing is cached or shared
 * between calls.
 */
package com.renteto.parents.x.compat.model;

import android.support.annotation.NonNull;

import com.renteto.parents.api.ApiClient;
import com.renteto.parents.api.HostType;
import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.AppConfigParams;
import com.renteto.parents.api.params.ArticleInfoParams;
import com.renteto.parents.api.params.DiscountHotRecommendGoodsParams;
import com.renteto.parents.api.params.HomeImgParams;
import com.renteto.parents.api.params.IXiaoCategoryParams;
import com.renteto.parents.api.response.AppConfigResponse;
import com.renteto.parents.api.response.ArticleInfoResponse;
import com.renteto.parents.api.response.DiscountHotRecommendGoodsResponse;
import com.renteto.parents.api.response.HomePageImgResponse;
import com.renteto.parents.api.response.IXiaoCategoryResponse;
import com.renteto.parents.common.rx.RxTransformer;
import com.renteto.parents.x.compat.contract.IXiaoStarHomeContract;

import rx.Observable;

public class IXiaoStarHomeModel implements IXiaoStarHomeContract.IXiaoStarHomeModel {

    @NonNull
    public static IXiaoStarHomeModel newInstance() {
        return new IXiaoStarHomeModel();
    }

    @Override
    public Observable<DiscountHotRecommendGoodsResponse> loadHotCourse(DiscountHotRecommendGoodsParams params) {
        return RequestClient.getDiscountHotRecommendGoods(params);
    }

    @Override
    public Observable<AppConfigResponse> loadAppConfig(AppConfigParams params) {
        return RequestClient.getAppConfig(params);
    }

    @Override
    public Observable<HomePageImgResponse> loadHomeBanner(HomeImgParams params) {
        return RequestClient.getHomeImg(params);
    }

    @Override
    public Observable<IXiaoCategoryResponse> loadMainCategory(IXiaoCategoryParams params) {
        // Unlike the discover model's loadMainCategory, this one takes IXiaoCategoryParams and
        // returns IXiaoCategoryResponse rather than the page function config.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion).loadIXIaoCategory(params)
                .compose(RxTransformer.<IXiaoCategoryResponse>ioToUI());
    }

    @Override
    public Observable<ArticleInfoResponse> loadArticleInfo(ArticleInfoParams params) {
        // This makes the same request as GrowUpInteractionModel.loadArticleInfo.
        return RequestClient.getArticleInfo(params);
    }
}
