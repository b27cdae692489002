/*
 * Contract of the home screen: five model calls each return an Rx observable of one response; the
 * view shows hot courses, the banner, the category menu and news lines and is told when a refresh
 * ends; the presenter has one load method for each model call plus refresh.
 */
package com.renteto.parents.x.compat.contract;

import com.renteto.parents.api.params.AppConfigParams;
import com.renteto.parents.api.params.ArticleInfoParams;
import com.renteto.parents.api.params.DiscountHotRecommendGoodsParams;
import com.renteto.parents.api.params.HomeImgParams;
import com.renteto.parents.api.params.IXiaoCategoryParams;
import com.renteto.parents.api.response.AppConfigResponse;
import com.renteto.parents.api.response.ArticleInfoResponse;
import com.renteto.parents.api.response.DiscountHotRecommendGoodsResponse;
import com.renteto.parents.api.response.FunctionSetResponse;
import com.renteto.parents.api.response.HomePageImgResponse;
import com.renteto.parents.api.response.IXiaoCategoryResponse;
import com.renteto.parents.x.compat.base.BaseCompatPresenter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

import rx.Observable;

/**
 * The IXiaoStar home screen: banner, category menu, hot courses, news lines and the app config.
 */
public interface IXiaoStarHomeContract {

    interface IXiaoStarHomeView extends BaseView {
        void refreshCompleted();

        /**
         * Gets the whole ResultBean rather than a list, unlike the other display methods.
         */
        void displayHotCourse(DiscountHotRecommendGoodsResponse.ResultBean courses);

        /**
         * The banner pictures with the width and height their picture is drawn for.
         */
        void displayBanner(List<HomePageImgResponse.ResultBean.BannerBean> banners, int width, int height);

        /**
         * The menu is typed as FunctionSetResponse items, while the model's loadMainCategory
         * returns an IXiaoCategoryResponse, so these items are not the raw response type.
         */
        void displayCategory(List<FunctionSetResponse.ResultBean.PageFunction> menu);

        void displayArticleInfo(List<ArticleInfoResponse.ArticleInfo> articles);
    }

    interface IXiaoStarHomeModel {
        Observable<DiscountHotRecommendGoodsResponse> loadHotCourse(DiscountHotRecommendGoodsParams params);

        /**
         * The app config has no display method on the view, so its result does not reach the
         * screen through this contract.
         */
        Observable<AppConfigResponse> loadAppConfig(AppConfigParams params);

        Observable<HomePageImgResponse> loadHomeBanner(HomeImgParams params);

        Observable<IXiaoCategoryResponse> loadMainCategory(IXiaoCategoryParams params);

        Observable<ArticleInfoResponse> loadArticleInfo(ArticleInfoParams params);
    }

    abstract class IXiaoStarHomePresenter extends BaseCompatPresenter<IXiaoStarHomeModel, IXiaoStarHomeView> {
        public abstract void refresh();

        public abstract void loadHotCourse();

        public abstract void loadAppConfig();

        public abstract void loadHomeBanner();

        public abstract void loadMainCategory();

        public abstract void loadArticleInfo();
    }
}
