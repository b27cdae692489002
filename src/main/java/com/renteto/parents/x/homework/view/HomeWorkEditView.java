/*
 * Declares what the homework-writing screen must do: show the assigned work, add photos, and hear
 * the outcome of an upload.
 */
package com.renteto.parents.x.homework.view;

import com.renteto.parents.api.response.ChildWorkDetailsResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseRefreshableView;

/**
 * 写作业页:老师布置的作业,拍照,提交结果
 */
public interface HomeWorkEditView extends BaseRefreshableView {

    /**
     * Fills the screen from the loaded detail.
     */
    void refreshWorkDetails(ChildWorkDetailsResponse.ResultBean.WorkDetail response);

    /**
     * 拍照加入作业图片
     */
    void photo();

    /**
     * Tells the screen that the upload succeeded.
     */
    void uploadSuccess();

    void showToastMsg(String msg);
}
