package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.GoodsCommentsResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseRefreshableView;

import java.util.List;

/**
 * The comments on a teacher's courses, paged, with their counts and scores.
 */
public interface TeacherCommentPageView extends BaseRefreshableView {
    void fillComments(List<GoodsCommentsResponse.Result.GoodsComment> goodsComments);

    void fillCommentCounter(String kind, String average, String violent);

    void fillScoreCounter(String total, String counter, String courseScore, String serviceScore, String statusScore);
}
