/*
 * Callback of a refreshable screen that receives the parent's art courses, one page at a time.
 */
package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.MyArtCourseResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseRefreshableView;

import java.util.List;

/**
 * The parent's art courses, paged.
 */
public interface MyCourseView extends BaseRefreshableView {
    /**
     * Despite the name fillParentOrders, this call takes art courses; the clear flag comes with
     * each page.
     */
    void fillParentOrders(List<MyArtCourseResponse.ResultBean.ArtCourseBean> courses, boolean clear);
}
