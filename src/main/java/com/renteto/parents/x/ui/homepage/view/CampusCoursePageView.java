/*
 * Callbacks of a campus's course tab: a page of goods, the end of a refresh, or one of three
 * states.
 */
package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.GoodsResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

/**
 * A campus's courses, paged.
 */
public interface CampusCoursePageView extends BaseView {
    /**
     * Gets one page of course goods.
     */
    void fillGoods(List<GoodsResponse.Result.Goods> goods);

    void onRefreshCompleted();

    /**
     * The empty page, the error page and the no-more tip are separate calls, and the view shows
     * whichever one it is given.
     */
    void displayEmptyPage();

    void displayErrorPage();

    void displayNoMoreTip();
}
