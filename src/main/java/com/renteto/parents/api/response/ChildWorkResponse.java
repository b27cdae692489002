/*
 * Response for a paged list of homework records. The result holds a total, a page count and a list
 * of HomeWork entries with student, score, comment, period and lesson details. Only HomeWork
 * implements Parcelable: it writes its ten String fields in declaration order, and its Parcel
 * constructor reads them in that order.
 */
package com.renteto.parents.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ChildWorkResponse extends BaseResponse {

    public ResultBean result;

    public static class ResultBean {
        /**
         * total is a String while total_page is an int, so only the page count is numeric here.
         */
        public String total;
        public int total_page;
        public List<HomeWork> data;
        public static class HomeWork implements Parcelable {
            /**
             * id : b3d86b1d-5fba-4a16-8b53-64d26218bc72-977
             * student_id : 66d264bb-1b9f-4cd3-adf1-afc86b420cb1
             * score : 58
             * comment : 快乐幸福
             * period : 12
             * student_name : 91
             * student_avatar : https://files.example/organization_file/998b1da1-9960-446f-98b8-3dfb67c890f4/1483176208-11326940.jpg
             * lesson : 101111
             * start_period : First period
             * end_period : First period
             */

            public String id;
            public String student_id;
            public String score;
            public String comment;
            public String period;
            public String student_name;
            public String student_avatar;
            public String lesson;
            public String start_period;
            /**
             * start_period and end_period are text values in the sample, so they are kept as
             * Strings.
             */
            public String end_period;

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // All ten fields are Strings written one after another with nothing marking which
                // is which. The constructor below must read them in exactly this order, or values
                // land in the wrong fields without any error.
                dest.writeString(this.id);
                dest.writeString(this.student_id);
                dest.writeString(this.score);
                dest.writeString(this.comment);
                dest.writeString(this.period);
                dest.writeString(this.student_name);
                dest.writeString(this.student_avatar);
                dest.writeString(this.lesson);
                dest.writeString(this.start_period);
                dest.writeString(this.end_period);
            }

            public HomeWork() {
            }

            protected HomeWork(Parcel in) {
                this.id = in.readString();
                this.student_id = in.readString();
                this.score = in.readString();
                this.comment = in.readString();
                this.period = in.readString();
                this.student_name = in.readString();
                this.student_avatar = in.readString();
                this.lesson = in.readString();
                this.start_period = in.readString();
                this.end_period = in.readString();
            }

            /**
             * Android looks up this static field to rebuild a HomeWork from a Parcel and to create
             * typed arrays of them.
             */
            public static final Parcelable.Creator<HomeWork> CREATOR = new Parcelable.Creator<HomeWork>() {
                @Override
                public HomeWork createFromParcel(Parcel source) {
                    return new HomeWork(source);
                }

                @Override
                public HomeWork[] newArray(int size) {
                    return new HomeWork[size];
                }
            };
        }
    }
}
