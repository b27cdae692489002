/*
 * Contract of a teacher's course tab: goods arrive a page at a time, and their count comes as a
 * separate plain int.
 */
package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.GoodsResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseRefreshableView;

import java.util.List;

/**
 * A teacher's courses, paged, with their count.
 */
public interface TeacherCoursePageView extends BaseRefreshableView {
    void fillGoods(List<GoodsResponse.Result.Goods> goods);

    void fillGoodsCounter(int total);
}
