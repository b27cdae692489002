/*
 * Declares what the child-homework screen must do: show the children to choose from and the count
 * for each kind of homework.
 */
package com.renteto.parents.x.homework.view;

import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

/**
 * 孩子作业页:可选的孩子
 */
public interface MyChildWorkView extends BaseView {

    /**
     * result holds the students to choose from.
     */
    void fillChildren(List<StudentsResponse.Student> result);

    /**
     * 某类作业的条数,type 同 ChildWorkPagerAdapter.refresh
     */
    void refreshCommentsAmount(int type, int amount);
}
