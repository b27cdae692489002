/*
 * Banner calls this only for clicked items that are server banner beans, never for plain image
 * paths.
 */
package com.renteto.parents.x.widget.banner.listener;

import com.renteto.parents.api.response.HomePageImgResponse;

/**
 * 点击了服务端下发的某张轮播图
 */
public interface OnBannerListener {
    void OnBannerClick(HomePageImgResponse.ResultBean.BannerBean banner);
}
