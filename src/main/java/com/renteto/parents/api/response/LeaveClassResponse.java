/*
 * Models the list of lessons returned for a leave request, where each lesson is a LeaveClass that
 * can be passed between components as a Parcelable.
 */
package com.renteto.parents.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LeaveClassResponse extends BaseResponse {

    /**
     * result : {"data":[{"lesson_num":"","open_date":"","lesson_id":"","is_leave":1}]}
     */

    public ResultBean result;

    public static class ResultBean {
        /**
         * lesson_num :
         * open_date :
         * lesson_id :
         * is_leave : 1
         */

        public List<LeaveClass> data;


        public static class LeaveClass implements Parcelable {
            public String lesson_num;
            public String open_date;
            public String lesson_id;
            /**
             * Kept as an int, unlike the string fields, which matches the numeric 1 in the sample
             * JSON.
             */
            public int is_leave;
            /**
             * Client-side selection flag that has no key in the sample JSON. It is still
             * parcelled, as one byte, so a selection survives being passed between components.
             */
            public boolean isSelect;

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.lesson_num);
                dest.writeString(this.open_date);
                dest.writeString(this.lesson_id);
                dest.writeInt(this.is_leave);
                // The boolean travels as a byte, 1 for true and 0 for false. On reading, any
                // non-zero byte means true.
                dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
            }

            public LeaveClass() {
            }

            /**
             * Must mirror writeToParcel's order: three strings, then the int, then the selection
             * byte.
             */
            protected LeaveClass(Parcel in) {
                this.lesson_num = in.readString();
                this.open_date = in.readString();
                this.lesson_id = in.readString();
                this.is_leave = in.readInt();
                this.isSelect = in.readByte() != 0;
            }

            public static final Creator<LeaveClass> CREATOR = new Creator<LeaveClass>() {
                @Override
                public LeaveClass createFromParcel(Parcel source) {
                    return new LeaveClass(source);
                }

                @Override
                public LeaveClass[] newArray(int size) {
                    return new LeaveClass[size];
                }
            };
        }
    }
}
