package com.renteto.parents.x.im.ui.view;

import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * 课程选择 web page.
 */
public interface SelectCourseView extends BaseView {
}
