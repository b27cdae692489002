package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.CampListResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseRefreshableView;

import java.util.List;

/**
 * 研学营: the camps of the city, paged.
 */
public interface YxyView extends BaseRefreshableView {
    void refreshCampList(List<CampListResponse.ResultBean.DataBean> camps, boolean refresh);

    /**
     * Loads the list again from its first page.
     */
    void refreshData();
}
