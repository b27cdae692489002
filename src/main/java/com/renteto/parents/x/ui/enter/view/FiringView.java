package com.renteto.parents.x.ui.enter.view;

import com.renteto.parents.api.response.AdvertResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * 启动页
 */
public interface FiringView extends BaseView {

    /**
     * The advert picked from the cache for this start, or null when there is none.
     */
    AdvertResponse.ResultBean.DataBean provideAdvinfo();

    /**
     * Opens the splash advert and leaves the launch screen.
     */
    void stepToAdvert(AdvertResponse.ResultBean.DataBean splashAdvEntity);
}
