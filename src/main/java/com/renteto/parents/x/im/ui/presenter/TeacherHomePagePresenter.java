package com.renteto.parents.x.im.ui.presenter;

import com.renteto.parents.x.im.ui.view.TeacherHomePageView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

/**
 * 教师主页: the page does its work itself, through the JS bridge.
 */
public class TeacherHomePagePresenter extends BasePresenter<TeacherHomePageView> {
}
