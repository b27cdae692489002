/*
 * Callback of a refreshable screen that receives a campus's images and videos, one page at a time.
 */
package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.CampusDetailResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseRefreshableView;

import java.util.List;

/**
 * A campus's images and videos, paged.
 */
public interface MediasView extends BaseRefreshableView {
    /**
     * The media type is the one nested in the campus detail response, and a clear flag comes with
     * each page.
     */
    void fillMedias(List<CampusDetailResponse.Result.Media> medias, boolean clear);
}
