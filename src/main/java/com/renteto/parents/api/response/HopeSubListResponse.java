/*
 * Holds a pre-registration list under result. It has order-level original, actual and discount
 * prices and a student account, all as strings, plus the SubOrder entries. Only SubOrder is
 * Parcelable, so individual entries can be passed between Android components while the order-level
 * price fields stay with ResultBean. SubOrder's writeToParcel and Parcel constructor share one
 * fixed sequence of thirteen strings.
 */
package com.renteto.parents.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 预报名列表
 *
 */
public class HopeSubListResponse extends BaseResponse {

    public ResultBean result;

//    "data":[{"goods_id":"56185","name":"初中物理上册","date_time":"2017-0-04 14:00"},
//            {"goods_id":"56187","name":"初中数学上册","date_time":"2017-0-04 16:00"}]

    public static class ResultBean {
        /**
         * The three price fields are independent strings; this class never derives one from the
         * others.
         */
        public String order_original_price;//订单原价
        public String order_actual_price;//订单现价
        public String order_discount_price;//订单优惠的价格
        public String student_account;     //学生商家的账号
        public List<SubOrder> data;

        public static class SubOrder implements Parcelable {
            public String goods_id;
            public String goods_name;
            public String date_time;//第一堂上课日期
            public String week;//规律上课日期
            public String teacher_name;//老师姓名
            public String teacher_photo;//老师头像
            public String total_lesson;//总课次
            public String reportable_number;//报名人数
            public String address;//上课地址
            public String goods_type;//活动辅导:WORKS_TYPE_PRIVATE
            public String campus_id;
            public String course_type_id;
            public String category_id;

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The order here is the parcel format: goods_id first, category_id last. The
                // constructor must read the same thirteen fields in the same sequence, or every
                // value after a mismatch shifts into the wrong field.
                dest.writeString(this.goods_id);
                dest.writeString(this.goods_name);
                dest.writeString(this.date_time);
                dest.writeString(this.week);
                dest.writeString(this.teacher_name);
                dest.writeString(this.teacher_photo);
                dest.writeString(this.total_lesson);
                dest.writeString(this.reportable_number);
                dest.writeString(this.address);
                dest.writeString(this.goods_type);
                dest.writeString(this.campus_id);
                dest.writeString(this.course_type_id);
                dest.writeString(this.category_id);
            }

            public SubOrder() {
            }

            /**
             * Strings written as null come back as null, because writeString and readString keep
             * null distinct from an empty string.
             */
            protected SubOrder(Parcel in) {
                this.goods_id = in.readString();
                this.goods_name = in.readString();
                this.date_time = in.readString();
                this.week = in.readString();
                this.teacher_name = in.readString();
                this.teacher_photo = in.readString();
                this.total_lesson = in.readString();
                this.reportable_number = in.readString();
                this.address = in.readString();
                this.goods_type = in.readString();
                this.campus_id = in.readString();
                this.course_type_id = in.readString();
                this.category_id = in.readString();
            }

            /**
             * Android calls createFromParcel to rebuild a SubOrder and newArray to allocate a
             * typed array of empty slots.
             */
            public static final Parcelable.Creator<SubOrder> CREATOR = new Parcelable.Creator<SubOrder>() {
                @Override
                public SubOrder createFromParcel(Parcel source) {
                    return new SubOrder(source);
                }

                @Override
                public SubOrder[] newArray(int size) {
                    return new SubOrder[size];
                }
            };
        }
    }
}
