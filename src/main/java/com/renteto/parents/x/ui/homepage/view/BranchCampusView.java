/*
 * Callback of the branch campus list, which receives the campuses without paging.
 */
package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.BranchListResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

/**
 * Branch campuses grouped by their initial letter.
 */
public interface BranchCampusView extends BaseView {
    /**
     * The whole list arrives at once, and the view does the grouping.
     */
    void refreshCampus(List<BranchListResponse.ResultBean.DataBean> campuses);
}
