package com.renteto.parents.api.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The merchant's app configuration. The whole object is cached to appconfig.json with Gson and
 * read back from it, so everything here must survive a Gson round trip.
 */
public class AppConfigResponse extends BaseResponse {

    /**
     * result : {"merchant_phone":"","invoice_type":"","theme_color":"#FF6600","template":{"home":{"config":{"is_show_course_label":"1","is_show_home_search":"1","is_message":"1"}},"news":{"code":""},"schedule":{"code":""},"course_comment":{"code":""},"my_auditions":{"code":""},"campus":{"code":""},"goods_otm":{"code":"","is_show_status":true,"is_show_detail":true},"goods_oto":{"code":""},"teacher":{"code":""},"system_setup":{"code":""},"goods_roll":{"code":""}}}
     */

    public ResultBean result;

    public static class ResultBean {

        public String merchant_phone;
        public String invoice_type;
        public String theme_color;
        public TemplateBean template;

        public static class TemplateBean {

            public HomeBean home;
            public CodeBean news;
            public CodeBean schedule;
            public CourseCommentBean course_comment;
            public CodeBean my_auditions;
            public CodeBean campus;
            public GoodsOtmBean goods_otm;
            public CodeBean goods_oto;
            public CodeBean teacher;
            public CodeBean system_setup;
            public CodeBean goods_roll;

            /**
             * A module's template: code names the page template the module's web page uses.
             */
            public static class CodeBean {
                public String code;
            }

            /**
             * Home page switches. Each flag counts as on only when it is exactly "1".
             */
            public static class HomeBean {

                public ConfigBean config;

                public static class ConfigBean {
                    public String is_show_course_label;
                    public String is_show_home_search;
                    public String is_message;
                }
            }

            /**
             * Course list template, handed to the course web pages as JSON.
             */
            public static class GoodsOtmBean implements Parcelable {

                public String code;
                public boolean is_show_status;
                public boolean is_show_detail;

                public GoodsOtmBean() {
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.code);
                    dest.writeByte(this.is_show_status ? (byte) 1 : (byte) 0);
                    dest.writeByte(this.is_show_detail ? (byte) 1 : (byte) 0);
                }

                protected GoodsOtmBean(Parcel in) {
                    this.code = in.readString();
                    this.is_show_status = in.readByte() != 0;
                    this.is_show_detail = in.readByte() != 0;
                }

                public static final Creator<GoodsOtmBean> CREATOR = new Creator<GoodsOtmBean>() {
                    @Override
                    public GoodsOtmBean createFromParcel(Parcel source) {
                        return new GoodsOtmBean(source);
                    }

                    @Override
                    public GoodsOtmBean[] newArray(int size) {
                        return new GoodsOtmBean[size];
                    }
                };
            }

            /**
             * Comment template, handed to the comment web pages as JSON.
             */
            public static class CourseCommentBean {
                public String code;
            }
        }
    }
}
