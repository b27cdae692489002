/*
 * Plain data holder for a popup ad: three string fields with getters and setters that do no
 * checks, each null until it is set.
 */
package com.renteto.parents.x.widget.activedialog.bean;

/**
 * 首页弹出的活动广告:广告 id、活动图片地址与点击后打开的链接
 */
public class AdInfo {
    private String adId;
    private String activityImg;
    private String url;

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getActivityImg() {
        return activityImg;
    }

    public void setActivityImg(String activityImg) {
        this.activityImg = activityImg;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
