/*
 * View contract for the main page: location switch state, a banner list or default banner, a city
 * string, a prompt to request featured campuses, refresh completion and recommendations.
 */
package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.HomePageImgResponse;
import com.renteto.parents.api.response.HopeRecommendResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

public interface HopeArtMainView extends BaseView {
    void switchLocationStatus(boolean open);

    void fillBanner(List<HomePageImgResponse.ResultBean.BannerBean> data);

    void displayDefaultBanner();

    void providerCity(String citySite);

    void requestFeaturedCampus();

    void refreshCompleted();

    void displayRecommed(List<HopeRecommendResponse.Recommend> data);
}
