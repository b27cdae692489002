package com.renteto.parents.api.response;

import java.util.List;

public class RecommendLessonResponse extends BaseResponse {

    /**
     * result is the list of courses recommended on the home page, each in the same form as the
     * hot goods of DiscountHotRecommendGoodsResponse.
     */
    public List<DiscountHotRecommendGoodsResponse.ResultBean.HotGoodsBean> result;
}
