/*
 * Models one page of campus search results: int counters total and total_page, plus a list of
 * Campus rows with location, contact, rating and sort fields. Campus is Parcelable so a row can be
 * passed between components. Its writeToParcel and Parcel constructor handle the same fifteen
 * strings, from id through can_dial, in one shared order.
 */
package com.renteto.parents.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SearchCampusResponse extends BaseResponse {
    /**
     * result : {"total":0,"total_page":0,"data":[]}
     */

    public Result result;

    public static class Result {
        /**
         * These counts are ints here, unlike the string paging fields in MembersPackageResponse,
         * so they can be used directly in arithmetic.
         */
        public int total;
        public int total_page;
        /**
         * id :
         * name :
         * district_name :
         * teacher_count :
         * goods_count :
         * address :
         * comment_sum :
         * comment_score :
         * nearest :
         * browse_number : 浏览数
         * smart_sort : 智能排序 1 标识
         * telephone :
         * lng :
         * lat :
         * can_dial :
         * recommend_sort : 推荐排序 1 标识
         */

        public List<Campus> data;

        public static class Campus implements Parcelable {
            public String id;
            public String name;
            public String district_name;
            public String teacher_count;
            public String goods_count;
            public String address;
            public String comment_sum;
            public String comment_score;
            public String nearest;
            public String browse_number;
            public String smart_sort;
            public String telephone;
            /**
             * Coordinates arrive and are parcelled as strings, so parse them before using them as
             * numbers.
             */
            public String lng;
            public String lat;
            public String can_dial;
            public String recommend_sort;
            /**
             * is_recommend : 是否推荐 1不是 2是
             */
            public String is_recommend;

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes fifteen strings in declaration order, from id through can_dial. The
                // constructor must read exactly these fields, in this order.
                dest.writeString(this.id);
                dest.writeString(this.name);
                dest.writeString(this.district_name);
                dest.writeString(this.teacher_count);
                dest.writeString(this.goods_count);
                dest.writeString(this.address);
                dest.writeString(this.comment_sum);
                dest.writeString(this.comment_score);
                dest.writeString(this.nearest);
                dest.writeString(this.browse_number);
                dest.writeString(this.smart_sort);
                dest.writeString(this.telephone);
                dest.writeString(this.lng);
                dest.writeString(this.lat);
                dest.writeString(this.can_dial);
            }

            public Campus() {
            }

            /**
             * Mirrors writeToParcel one to one. A field added to one method but not the other
             * misaligns every value after it.
             */
            protected Campus(Parcel in) {
                this.id = in.readString();
                this.name = in.readString();
                this.district_name = in.readString();
                this.teacher_count = in.readString();
                this.goods_count = in.readString();
                this.address = in.readString();
                this.comment_sum = in.readString();
                this.comment_score = in.readString();
                this.nearest = in.readString();
                this.browse_number = in.readString();
                this.smart_sort = in.readString();
                this.telephone = in.readString();
                this.lng = in.readString();
                this.lat = in.readString();
                this.can_dial = in.readString();
            }

            /**
             * Static factory that Android finds by name. newArray returns an array of nulls.
             */
            public static final Creator<Campus> CREATOR = new Creator<Campus>() {
                @Override
                public Campus createFromParcel(Parcel source) {
                    return new Campus(source);
                }

                @Override
                public Campus[] newArray(int size) {
                    return new Campus[size];
                }
            };
        }
    }
}
