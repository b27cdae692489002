/*
 * Contract of the course comment screen: the goods detail to comment on, the success result, and
 * an error page.
 */
package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.api.response.CommentGoodsDetailResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * 评价课程
 */
public interface CommentOnLessonsView extends BaseView {

    /**
     * Receives the whole detail result, including the lessons that can be commented on.
     */
    void fillCommentGoodsDetail(CommentGoodsDetailResponse.Result result);

    /**
     * 评价没有提交成功,评价按钮可以再点
     */
    void enableCommentButton();

    void setCommentSuccessResult();

    void displayErrorPage();
}
