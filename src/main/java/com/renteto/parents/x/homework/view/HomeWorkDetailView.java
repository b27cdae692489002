/*
 * Declares what the submitted-homework detail screen must do: name its list type, show a loaded
 * detail, or show an error page.
 */
package com.renteto.parents.x.homework.view;

import com.renteto.parents.api.response.ChildWorkDetailsResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * 已提交作业的详情页
 */
public interface HomeWorkDetailView extends BaseView {

    /**
     * 作业所在列表的类型,决定请求带的状态
     */
    String provideWokeType();

    /**
     * Receives the loaded detail together with a work type.
     */
    void refreshWorkDetails(ChildWorkDetailsResponse.ResultBean.WorkDetail response, String workType);

    void displayErrorPage();
}
