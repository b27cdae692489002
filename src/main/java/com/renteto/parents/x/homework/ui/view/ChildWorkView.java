package com.renteto.parents.x.homework.ui.view;

import com.renteto.parents.api.response.ChildWorkResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseRefreshableView;

import java.util.List;

/**
 * 一类作业的列表
 */
public interface ChildWorkView extends BaseRefreshableView {

    /**
     * clear 为 true 时替换列表,否则接在后面
     */
    void fillChildWok(List<ChildWorkResponse.ResultBean.HomeWork> works, boolean clear);

    /**
     * 作业提交后重新加载
     */
    void refreshHomeWork();

    /**
     * 列表的作业类型:1 新作业 2 已提交 3 已批改 4 未完成
     */
    String provideWorkType();

    /**
     * 换成 sId 的孩子并重新加载
     */
    void changeChildRefresh(String sId);

    /**
     * 当前孩子,为空时是全部孩子
     */
    String provideStudentId();
}
