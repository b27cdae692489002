/*
 * Parcelable wrapper around a single goods_otm template bean: writeToParcel writes that bean, and
 * the Parcel constructor reads it back through the bean's class loader.
 */
package com.renteto.parents.api.response;

import android.os.Parcel;
import android.os.Parcelable;

public class CourseTPLConfig implements Parcelable {

    /**
     * goods_otm : {"is_show_status":true,"is_show_detail":true}
     */

    private AppConfigResponse.ResultBean.TemplateBean.GoodsOtmBean goods_otm;

    public AppConfigResponse.ResultBean.TemplateBean.GoodsOtmBean getGoods_otm() {
        return goods_otm;
    }

    public void setGoods_otm(AppConfigResponse.ResultBean.TemplateBean.GoodsOtmBean goods_otm) {
        this.goods_otm = goods_otm;
    }

    public CourseTPLConfig() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable only accepts a Parcelable, so the template bean's class has to implement
        // Parcelable; a null bean is written as a marker and read back as null.
        dest.writeParcelable(this.goods_otm, flags);
    }

    protected CourseTPLConfig(Parcel in) {
        this.goods_otm = in.readParcelable(AppConfigResponse.ResultBean.TemplateBean.GoodsOtmBean.class.getClassLoader());
    }

    /**
     * Android uses this static CREATOR to rebuild the config from a Parcel, and it hands the work
     * to the protected constructor above.
     */
    public static final Parcelable.Creator<CourseTPLConfig> CREATOR = new Parcelable.Creator<CourseTPLConfig>() {
        @Override
        public CourseTPLConfig createFromParcel(Parcel source) {
            return new CourseTPLConfig(source);
        }

        @Override
        public CourseTPLConfig[] newArray(int size) {
            return new CourseTPLConfig[size];
        }
    };
}
