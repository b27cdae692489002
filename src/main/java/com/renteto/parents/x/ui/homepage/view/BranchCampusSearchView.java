package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.BranchListResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseRefreshableView;

import java.util.List;

/**
 * Branch campuses found by name; a picked one is stored and reported back.
 */
public interface BranchCampusSearchView extends BaseRefreshableView {
    void refreshCampus(List<BranchListResponse.ResultBean.DataBean> campuses);

    void setSuccessResult();
}
