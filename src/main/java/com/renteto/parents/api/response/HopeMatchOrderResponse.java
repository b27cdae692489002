/*
 * Holds one match-order record. ResultBean wraps a single MatchOrder with goods id, name, level
 * and speciality names, sign-up amount and total, match name, sign-up and activity start and end
 * times, and the target group. Both ResultBean and MatchOrder are Parcelable.
 * ResultBean.writeToParcel nests the MatchOrder through writeParcelable, and its Parcel
 * constructor rebuilds it with readParcelable using MatchOrder's class loader. The outer response
 * class is not Parcelable, so ResultBean is the unit that can be passed between Android
 * components.
 */
package com.renteto.parents.api.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 辅导结构列表返回
 *
 */
public class HopeMatchOrderResponse extends BaseResponse {


    /**
     * result : {"data":{"goods_id":"56185","name":"初中物理上册","date_time":"2017-06-04 14:00","exam_level_name":"高中","exam_speciality_name":"全科","signup_amount":"0","match_name":"创新竞赛","signup_start_time":"无","signup_end_time":"2017-05-30 00:00","activity_start_time":"2017-06-04 14:00","activity_end_time":"2017-06-06 16:00"}}
     */

    public ResultBean result;

    public static class ResultBean implements Parcelable {

        /**
         * This is one record, not a list, even though the response nests it under a data key.
         */
        public MatchOrder data;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeParcelable writes MatchOrder's class name before its fields and writes a null
            // marker when data is null, so a missing record round-trips as null.
            dest.writeParcelable(this.data, flags);
        }

        public ResultBean() {
        }

        protected ResultBean(Parcel in) {
            // readParcelable needs a class loader that can find MatchOrder, so that it can turn
            // the stored class name back into an instance through MatchOrder's CREATOR.
            this.data = in.readParcelable(MatchOrder.class.getClassLoader());
        }

        public static final Parcelable.Creator<ResultBean> CREATOR = new Parcelable.Creator<ResultBean>() {
            @Override
            public ResultBean createFromParcel(Parcel source) {
                return new ResultBean(source);
            }

            @Override
            public ResultBean[] newArray(int size) {
                return new ResultBean[size];
            }
        };

        public static class MatchOrder implements Parcelable {
            /**
             * goods_id : 56185
             * name : 初中物理上册
             * date_time : 2017-06-04 14:00
             * exam_level_name : 高中
             * exam_speciality_name : 全科
             * signup_amount : 0
             * match_name : 创新竞赛
             * signup_start_time : 无
             * signup_end_time : 2017-05-30 00:00
             * activity_start_time : 2017-06-04 14:00
             * activity_end_time : 2017-06-06 16:00
             * signup_total ：报名总分
             */

            public String goods_id;
            public String name;
            /**
             * All the date and time fields stay as raw strings in whatever format the server
             * sends. Nothing here parses or validates them.
             */
            public String date_time;
            public String exam_level_name;
            public String exam_speciality_name;
            public String signup_amount;
            public String match_name;
            public String signup_start_time;
            public String signup_end_time;
            public String activity_start_time;
            public String activity_end_time;
            public String adaptive_population;
            public String signup_total;


            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Thirteen strings are written in declaration order, ending with
                // adaptive_population and signup_total. The Parcel constructor reads the same
                // thirteen in the same sequence, so adding a field means appending it to both.
                dest.writeString(this.goods_id);
                dest.writeString(this.name);
                dest.writeString(this.date_time);
                dest.writeString(this.exam_level_name);
                dest.writeString(this.exam_speciality_name);
                dest.writeString(this.signup_amount);
                dest.writeString(this.match_name);
                dest.writeString(this.signup_start_time);
                dest.writeString(this.signup_end_time);
                dest.writeString(this.activity_start_time);
                dest.writeString(this.activity_end_time);
                dest.writeString(this.adaptive_population);
                dest.writeString(this.signup_total);
            }

            public MatchOrder() {
            }

            protected MatchOrder(Parcel in) {
                this.goods_id = in.readString();
                this.name = in.readString();
                this.date_time = in.readString();
                this.exam_level_name = in.readString();
                this.exam_speciality_name = in.readString();
                this.signup_amount = in.readString();
                this.match_name = in.readString();
                this.signup_start_time = in.readString();
                this.signup_end_time = in.readString();
                this.activity_start_time = in.readString();
                this.activity_end_time = in.readString();
                this.adaptive_population = in.readString();
                this.signup_total = in.readString();
            }

            /**
             * readParcelable in ResultBean uses this creator to rebuild the nested record, and
             * Android uses it to allocate MatchOrder arrays.
             */
            public static final Parcelable.Creator<MatchOrder> CREATOR = new Parcelable.Creator<MatchOrder>() {
                @Override
                public MatchOrder createFromParcel(Parcel source) {
                    return new MatchOrder(source);
                }

                @Override
                public MatchOrder[] newArray(int size) {
                    return new MatchOrder[size];
                }
            };
        }
    }
}
