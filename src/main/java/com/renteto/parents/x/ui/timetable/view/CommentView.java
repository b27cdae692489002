/*
 * Callbacks for a paged comment list. Comment rows arrive through fillComments, and the four
 * category counts arrive as preformatted strings. The remaining no-argument methods move the page
 * between refresh-finished, no-more, empty and error states.
 */
package com.renteto.parents.x.ui.timetable.view;

import com.renteto.parents.api.response.GoodsCommentsResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

/**
 * 课程评论列表(分页)
 */
public interface CommentView extends BaseView {

    void refreshCompleted();

    void displayNoMoreTips();

    void displayEmptyPage();

    void displayErrorPage();

    /**
     * @param clear 为true时替换已有的评论,否则追加
     */
    void fillComments(List<GoodsCommentsResponse.Result.GoodsComment> goodsComment, boolean clear);

    /**
     * 全部、好评、中评、差评的条数
     */
    void fillCommentsCounter(String all, String kind, String average, String violent);
}
