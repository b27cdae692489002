/*
 * Callbacks for the course package list: the whole response for display and an empty-page signal.
 * Add-to-cart results arrive as either the state response with the row position, so a single row
 * can be updated, or an error string.
 */
package com.renteto.parents.x.ui.timetable.view;

import com.renteto.parents.api.response.AddShopCarStateResponse;
import com.renteto.parents.api.response.GoodsPackagesListResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * 课程套餐列表
 */
public interface CoursePackageView extends BaseView {

    void displayEmptyPage();

    void refreshCoursePackageList(GoodsPackagesListResponse response);

    /**
     * @param position 加入购物车的套餐在列表中的位置
     */
    void addShopCarState(AddShopCarStateResponse response, int position);

    void refreshAddShopCarStatus(String error);
}
