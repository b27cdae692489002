package com.renteto.parents.x.im.ui.presenter;

import com.renteto.parents.x.im.ui.view.CourseDetailView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

/**
 * 课程详情页: the page does its work itself, through the JS bridge.
 */
public class CourseDetailPresenter extends BasePresenter<CourseDetailView> {
}
