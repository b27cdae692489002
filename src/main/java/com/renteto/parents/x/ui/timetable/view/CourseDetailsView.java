/*
 * Callbacks for the course detail page. They pass in the detail Result and the add-to-cart
 * outcome, either an error string or the state response. The comment summary arrives as a total
 * string plus a list of comment rows.
 */
package com.renteto.parents.x.ui.timetable.view;

import com.renteto.parents.api.response.AddShopCarStateResponse;
import com.renteto.parents.api.response.GoodsCommentsResponse;
import com.renteto.parents.api.response.GoodsDetailResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

/**
 * 课程详情
 */
public interface CourseDetailsView extends BaseView {

    void refreshCourseDetails(GoodsDetailResponse.Result result);

    void addShopCarError(String response);

    void addShopCarState(AddShopCarStateResponse response);

    /**
     * @param comments_total 评论总数
     * @param rows           最新的两条评论
     */
    void fillCampusComments(String comments_total, List<GoodsCommentsResponse.Result.GoodsComment> rows);
}
