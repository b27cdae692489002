/*
 * View of the parent's children, refreshable through its base: fillChildren receives the list, and
 * deleteSuccess and setDefault report finished server changes.
 */
package com.renteto.parents.x.student.view;

import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseRefreshableView;

import java.util.List;

/**
 * 我的孩子
 */
public interface MyChildrenView extends BaseRefreshableView {

    void fillChildren(List<StudentsResponse.Student> children);

    void deleteSuccess();

    /**
     * 服务器已把这个孩子设为默认
     */
    void setDefault(StudentsResponse.Student student);
}
