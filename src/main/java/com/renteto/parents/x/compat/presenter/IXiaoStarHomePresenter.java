/*
 * Loads a home screen's data. refresh fires four independent requests, for the banner, categories,
 * hot courses and app config, whose responses may arrive in any order. Three of them show the
 * processing dialog, and each one's observer hides it and calls refreshCompleted, so one refresh
 * can show and hide the dialog three times. loadAppConfig updates no view and only stores config
 * through HybridUtils and SpsActions. loadArticleInfo is not part of refresh, and all
 * subscriptions go to the shared RxManager so detachMV cancels pending ones.
 */
package com.renteto.parents.x.compat.presenter;

import android.support.annotation.NonNull;

import com.renteto.parents.api.ApiConfig;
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
import com.renteto.parents.x.compat.contract.IXiaoStarHomeContract;
import com.renteto.parents.x.compat.model.IXiaoStarHomeModel;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.HybridUtils;
import com.renteto.parents.x.utils.PropertiesUtil;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.utils.SpsActions;

public class IXiaoStarHomePresenter extends IXiaoStarHomeContract.IXiaoStarHomePresenter {
    @NonNull
    public static IXiaoStarHomePresenter newInstance() {
        return new IXiaoStarHomePresenter();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void refresh() {
        // loadHomeBanner, loadMainCategory and loadHotCourse each call mIView.processingDialog
        // before their own null check, so refresh needs an attached view.
        loadHomeBanner();
        loadMainCategory();
        loadHotCourse();
        loadAppConfig();
    }

    @Override
    public void loadHotCourse() {
        mIView.processingDialog();
        // City, latitude and longitude come from SpsActions, and "115" is passed to cityId as its
        // argument.
        DiscountHotRecommendGoodsParams params = new DiscountHotRecommendGoodsParams.Builder()
                .cityId(SpsActions.cityId("115"))
                .lat(SpsActions.lat())
                .lng(SpsActions.lng())
                .build();
        if (null != mIModel && null != mIView) {
            mRxManager.register(mIModel.loadHotCourse(params)
                    .subscribe(new SimpleResponseObserver<DiscountHotRecommendGoodsResponse>() {
                        @Override
                        public void onBeforeResponseOperation() {
                            mIView.dismissProcessingDialog();
                            mIView.refreshCompleted();
                        }

                        @Override
                        public void onResponse(DiscountHotRecommendGoodsResponse response) {
                            // The whole result object is passed to the view unchanged.
                            mIView.displayHotCourse(response.result);
                        }
                    }));
        }
    }

    @Override
    public void loadAppConfig() {
        // The flag is sent as "1" when PropertiesUtil reports an allied school and as an empty
        // string otherwise, never as "0".
        String isAlliedSchool = PropertiesUtil.IsAlliedSchool() ? "1" : "";
        AppConfigParams params = new AppConfigParams.Builder()
                .isAlliedSchool(isAlliedSchool)
                .build();
        if (null != mIModel && null != mIView) {
            mRxManager.register(mIModel.loadAppConfig(params)
                    .subscribe(new SimpleResponseObserver<AppConfigResponse>() {

                        // No dialog was shown for this request, so nothing is hidden here and
                        // refreshCompleted is not called.
                        @Override
                        public void onBeforeResponseOperation() {
                        }

                        @Override
                        public void onResponse(AppConfigResponse response) {
                            // The config is saved through HybridUtils and its invoice_type stored
                            // in SpsActions; the view is not told about either.
                            HybridUtils.saveConfigration(response);
                            SpsActions.setInvoiceType(response.result.invoice_type);
                        }

                        // Both failure overrides are empty, so a failed config load writes
                        // nothing, leaves previously stored values as they were and shows nothing.
                        @Override
                        public void onResponseFail(String message) {

                        }

                        @Override
                        public void onResponseStatusFail(String code, String message) {

                        }
                    }));
        }
    }

    @Override
    public void loadHomeBanner() {
        mIView.processingDialog();
        // Banners are requested with default parameters from an empty builder.
        HomeImgParams params = new HomeImgParams.Builder().build();
        if (null != mIModel && null != mIView) {
            mRxManager.register(mIModel.loadHomeBanner(params)
                    .subscribe(new SimpleResponseObserver<HomePageImgResponse>() {
                        @Override
                        public void onBeforeResponseOperation() {
                            mIView.dismissProcessingDialog();
                            mIView.refreshCompleted();
                        }

                        @Override
                        public void onResponse(HomePageImgResponse response) {
                            // The banners reach the view with the fixed size 750 by 410; a missing
                            // result or banner as null data.
                            if (null == response.result || null == response.result.banner) {
                                mIView.displayBanner(null, Constants.BannerWidthDefault, Constants.BannerHeightDefault);
                            } else {
                                mIView.displayBanner(response.result.banner, Constants.BannerWidthDefault, Constants.BannerHeightDefault);
                            }
                        }
                    }));
        }
    }

    @Override
    public void loadMainCategory() {
        mIView.processingDialog();
        // Categories come from IXiaoCategoryParams carrying only the merchant id, and the view
        // receives result.menu rather than a data list.
        IXiaoCategoryParams params = new IXiaoCategoryParams.Builder().buildWithMerchantId(ApiConfig.getMerchantId());
        if (null != mIModel && null != mIView) {
            mRxManager.register(mIModel.loadMainCategory(params)
                    .subscribe(new SimpleResponseObserver<IXiaoCategoryResponse>() {
                        @Override
                        public void onBeforeResponseOperation() {
                            mIView.dismissProcessingDialog();
                            mIView.refreshCompleted();
                        }

                        @Override
                        public void onResponse(IXiaoCategoryResponse response) {
                            mIView.displayCategory(response.result.menu);
                        }
                    }));
        }
    }

    @Override
    public void loadArticleInfo() {
        // No dialog is shown first here, but the observer still hides one and calls
        // refreshCompleted.
        ArticleInfoParams params = new ArticleInfoParams.Builder().build();
        if (null != mIModel && null != mIView) {
            mRxManager.register(mIModel.loadArticleInfo(params)
                    .subscribe(new SimpleResponseObserver<ArticleInfoResponse>() {
                        @Override
                        public void onBeforeResponseOperation() {
                            mIView.dismissProcessingDialog();
                            mIView.refreshCompleted();
                        }

                        @Override
                        public void onResponse(ArticleInfoResponse response) {
                            mIView.displayArticleInfo(response.result);
                        }
                    }));
        }
    }

    @Override
    protected IXiaoStarHomeContract.IXiaoStarHomeModel getModel() {
        // The base class calls this on every attachMV, so each attach gets a new model.
        return IXiaoStarHomeModel.newInstance();
    }
}
