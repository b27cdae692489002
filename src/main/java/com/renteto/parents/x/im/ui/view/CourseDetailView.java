package com.renteto.parents.x.im.ui.view;

import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * 课程详情 web page.
 */
public interface CourseDetailView extends BaseView {
}
