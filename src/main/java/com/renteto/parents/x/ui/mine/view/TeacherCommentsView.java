/*
 * Extends the refreshable view with a single callback that receives a page of teacher comments
 * together with an isRefresh flag.
 */
package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.api.response.TeacherCommentsResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseRefreshableView;

import java.util.List;

/**
 * 老师点评
 */
public interface TeacherCommentsView extends BaseRefreshableView {

    void fillTeacherComments(List<TeacherCommentsResponse.Result.TeacherComment> teacherComments, boolean isRefresh);
}
