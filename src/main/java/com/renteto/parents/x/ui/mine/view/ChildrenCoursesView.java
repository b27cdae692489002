/*
 * Contract of the children's courses screen: it receives the list of children, or else an empty or
 * error page.
 */
package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

/**
 * 孩子们的课程(每个孩子一页)
 */
public interface ChildrenCoursesView extends BaseView {

    void fillChildren(List<StudentsResponse.Student> students);

    void displayEmptyPage();

    void displayErrorPage();
}
