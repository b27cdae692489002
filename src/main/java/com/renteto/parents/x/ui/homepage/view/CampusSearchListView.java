/*
 * Callback that hands found campuses to a refreshable list, one page per call.
 */
package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.SearchCampusResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseRefreshableView;

import java.util.List;

/**
 * Campuses found by the search, paged.
 */
public interface CampusSearchListView extends BaseRefreshableView {
    /**
     * Has the same signature as the campus call of CampusListView, so both take the same pages.
     */
    void refreshCampus(List<SearchCampusResponse.Result.Campus> campuses, boolean clear);
}
