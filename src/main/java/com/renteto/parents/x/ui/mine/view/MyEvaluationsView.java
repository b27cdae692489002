package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * 我的评价(家长评价和老师点评两页)
 */
public interface MyEvaluationsView extends BaseView {

    /**
     * type 是页(0 家长评价, 1 老师点评),amount 是这页的评价条数
     */
    void refreshCommentsAmount(int type, int amount);
}
