package com.renteto.parents.x.im.ui.presenter;

import com.renteto.parents.x.im.ui.view.StudentDetailWebView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

/**
 * 学员详情页: the page does its work itself, through the JS bridge.
 */
public class StudentDetailWebPresenter extends BasePresenter<StudentDetailWebView> {
}
