/*
 * Contract of the introduction tab: the whole teacher detail result arrives in a single call.
 */
package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.TeacherDetailResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * A teacher's introduction.
 */
public interface TeacherIntroduceView extends BaseView {
    void fillTeacherDetail(TeacherDetailResponse.Result result);
}
