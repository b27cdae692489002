/*
 * Callbacks of a refreshable screen that receives the child's wishes one page at a time.
 */
package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.BenedictionListResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseRefreshableView;

import java.util.List;

/**
 * 收到祝福: the wishes the child received, paged.
 */
public interface BenedictionView extends BaseRefreshableView {
    /**
     * The refresh flag arrives with every page of wishes.
     */
    void refreshBenedictionList(List<BenedictionListResponse.ResultBean.DataBean> benedictions, boolean refresh);
}
