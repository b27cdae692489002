package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.CampusDetailResponse;
import com.renteto.parents.api.response.GoodsCommentsResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

/**
 * A campus's home tab: its information and the comments on its courses.
 */
public interface CampusHomePageView extends BaseView {
    void fillCampusInformation(CampusDetailResponse.Result campusDetail);

    void fillCampusComments(String total, List<GoodsCommentsResponse.Result.GoodsComment> comments);
}
