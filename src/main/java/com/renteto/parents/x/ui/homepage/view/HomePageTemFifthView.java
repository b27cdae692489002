/*
 * Callbacks of the fifth home template. The banner, the app switches, the functions, the
 * categories and the recommendations each arrive in their own call, and refreshCompleted marks the
 * end of a refresh.
 */
package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.DiscountHotRecommendGoodsResponse;
import com.renteto.parents.api.response.FunctionSetResponse;
import com.renteto.parents.api.response.HomePageImgResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Fifth home page template: banner, app switches, function grid, category tree and recommended
 * courses.
 */
public interface HomePageTemFifthView extends BaseView {
    /**
     * The location state comes as a plain on/off flag.
     */
    void switchLocationStatus(boolean open);

    void fillBanner(List<HomePageImgResponse.ResultBean.BannerBean> banners);

    /**
     * Shows the default banner, a separate path from fillBanner.
     */
    void displayDefaultBanner();

    /**
     * Hands the featured-campus request to the view, so the request starts there.
     */
    void requestFeaturedCampus();

    void refreshCompleted();

    void displayRecommed(List<DiscountHotRecommendGoodsResponse.ResultBean.HotGoodsBean> response);

    /**
     * Category, search and message are three separate switches.
     */
    void refreshAppConfig(boolean category, boolean search, boolean message);

    void provideFunctionInfo(List<FunctionSetResponse.ResultBean.PageFunction> functions);

    /**
     * Categories come as MultiItemEntity rows in an ArrayList, the item type of a multi-type
     * adapter.
     */
    void fillCategories(ArrayList<MultiItemEntity> categoriesList);
}
