package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.GoodsResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseRefreshableView;

import java.util.List;

/**
 * Courses found by the search, paged, with their count.
 */
public interface CourseSearchListView extends BaseRefreshableView {
    void refreshGoods(List<GoodsResponse.Result.Goods> goods, boolean clear);

    void refreshGoodsCounter(int total);
}
