/*
 * Callbacks of the one-to-one course list. The banner and four filter windows are filled from
 * their own data, and course pages arrive with a clear flag. A new SearchFilter starts the search
 * again, while refreshOto takes no arguments.
 */
package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.api.response.GetOtoBaseDataResponse;
import com.renteto.parents.api.response.GetOtoGoodsListResponse;
import com.renteto.parents.api.response.ListBannerResponse;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseRefreshableView;

import java.util.List;

/**
 * One-to-one courses, filtered and paged, with the banner and the filter windows.
 */
public interface OneToOneListView extends BaseRefreshableView {
    void disPlayBanner(List<ListBannerResponse.ResultBean.DataBean> banners);

    /**
     * Takes plain strings.
     */
    void fillAllOneToOneListWindow(List<String> oto);

    void fillCategoriesWindow(List<CategoryResponse.Result.Level0Category> categories);

    /**
     * Takes a List of Object, so the items have no declared type.
     */
    void fillKeChengFenLeiWindow(List<Object> data);

    /**
     * The grades come from the one-to-one base data response.
     */
    void fillNianJiWindow(List<GetOtoBaseDataResponse.Result.Grade> grades);

    /**
     * Each page of one-to-one goods comes with the clear flag the caller chose.
     */
    void refreshOneToOne(List<GetOtoGoodsListResponse.Result.GetOtoGoods> oneToOne, boolean clear);

    /**
     * Takes the SearchFilter under which the one-to-one list is searched again.
     */
    void refreshOneToOneSearchList(SearchFilter searchFilter);

    /**
     * The list was emptied and is loaded again.
     */
    void refreshOto();
}
