/*
 * Callbacks of the city campus list. The banner and the two filter windows are filled from their
 * own responses. Campus pages arrive with a clear flag, and a new filter starts the search again.
 */
package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.api.response.ListBannerResponse;
import com.renteto.parents.api.response.SearchCampusResponse;
import com.renteto.parents.api.response.SearchRegionResponse;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseRefreshableView;

import java.util.List;

/**
 * Campuses of the city, paged, with the banner and the region and category filter windows.
 */
public interface CampusListView extends BaseRefreshableView {
    void disPlayBanner(List<ListBannerResponse.ResultBean.DataBean> banners);

    /**
     * Gets the category tree as a list of its top-level entries.
     */
    void fillCategoriesWindow(List<CategoryResponse.Result.Level0Category> categories);

    /**
     * Gets the whole region result as one object, not a list.
     */
    void fillRegionWindow(SearchRegionResponse.Result regions);

    /**
     * Each page of campuses comes with the clear flag the caller chose.
     */
    void refreshCampus(List<SearchCampusResponse.Result.Campus> campuses, boolean clear);

    /**
     * Takes the SearchFilter under which the campus list is searched again.
     */
    void refreshCampusSearchList(SearchFilter filter);
}
