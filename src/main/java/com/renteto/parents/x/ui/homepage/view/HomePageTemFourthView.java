/*
 * Callbacks of the fourth home template. The banner, the app switches, the functions and the
 * categories arrive in their own calls, along with one call for each red mark and one to clear
 * them.
 */
package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.FunctionSetResponse;
import com.renteto.parents.api.response.HomePageImgResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Fourth home page template: banner, app switches, function grid, category tree and the red
 * marks of notices, comments and homework.
 */
public interface HomePageTemFourthView extends BaseView {
    void switchLocationStatus(boolean open);

    void fillBanner(List<HomePageImgResponse.ResultBean.BannerBean> banners);

    void displayDefaultBanner();

    /**
     * Hands the featured-campus request to the view, so the request starts there.
     */
    void requestFeaturedCampus();

    void refreshCompleted();

    /**
     * Category, search and message are three separate switches.
     */
    void refreshAppConfig(boolean category, boolean search, boolean message);

    void provideFunctionInfo(List<FunctionSetResponse.ResultBean.PageFunction> functions);

    /**
     * Categories come as MultiItemEntity rows in an ArrayList.
     */
    void fillCategories(ArrayList<MultiItemEntity> categoriesList);

    /**
     * Each red mark has its own call with a show flag.
     */
    void showNotice(boolean show);

    void showEvaluateRed(boolean show);

    void showNewWorkRed(boolean show);

    /**
     * Declared separately from the three show calls.
     */
    void claerNotify();
}
