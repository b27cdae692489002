package com.renteto.parents.x.ui.homepage.listener;

import com.renteto.parents.api.response.HomePageImgResponse;

/**
 * Clicks in the sections of the template home page that the fragment handles: a banner, an
 * attendance notice and a course.
 */
public interface OnHomePageTempleteClickListener {
    void onBannerClick(HomePageImgResponse.ResultBean.BannerBean banner);

    void onAttendClick(String goods_name, String student_id, String goods_id);

    void onCourseClick(String goods_id);
}
