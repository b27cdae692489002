package com.renteto.parents.x.ui.timetable.view;

import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * 评论页:各分类评论由页内的CommentFragment自己加载
 */
public interface CommentsView extends BaseView {
}
