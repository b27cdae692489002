package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.MatcheListResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseRefreshableView;

import java.util.List;

/**
 * 比赛报名: the matches of the city, paged.
 */
public interface ApplyGameView extends BaseRefreshableView {
    void refreshMatchList(List<MatcheListResponse.ResultBean.DataBean> matches, boolean refresh);

    /**
     * Loads the list again from its first page.
     */
    void refreshData();
}
