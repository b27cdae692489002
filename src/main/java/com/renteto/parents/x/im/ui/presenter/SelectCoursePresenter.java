package com.renteto.parents.x.im.ui.presenter;

import com.renteto.parents.x.im.ui.view.SelectCourseView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

/**
 * 课程选择页: the page does its work itself, through the JS bridge.
 */
public class SelectCoursePresenter extends BasePresenter<SelectCourseView> {
}
