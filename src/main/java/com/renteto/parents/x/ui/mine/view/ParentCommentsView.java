/*
 * Contract of the parent-comments list: comments arrive a page at a time, and the list can be
 * reloaded after a comment is edited.
 */
package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.api.response.ParentCommentsResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseRefreshableView;

import java.util.List;

/**
 * 家长评价(我评价的课程)
 */
public interface ParentCommentsView extends BaseRefreshableView {

    void fillParentComments(List<ParentCommentsResponse.Result.ParentComment> parentComments, boolean isRefresh);

    /**
     * 评价改过了,重新加载列表
     */
    void refreshComments();
}
