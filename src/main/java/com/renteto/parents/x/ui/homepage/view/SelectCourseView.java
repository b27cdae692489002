package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.DiscountHotRecommendGoodsResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseRefreshableView;

import java.util.List;

/**
 * Discounted and hot courses chosen for the third home template.
 */
public interface SelectCourseView extends BaseRefreshableView {
    void displayGrabDiscount(List<DiscountHotRecommendGoodsResponse.ResultBean.HotGoodsBean> hotGoods);
}
