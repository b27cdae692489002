package com.renteto.parents.x.ui.timetable.presenter;

import com.renteto.parents.x.ui.timetable.view.CommentsView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

/**
 * 评论页:各分类评论由CommentFragment的CommentPresenter加载
 */
public class CommentsPresenter extends BasePresenter<CommentsView> {
}
