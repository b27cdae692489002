/*
 * Carries the result of a course purchase submission: course id, name, images and purchase
 * pricing, wrapped in a Parcelable RollingOrder.
 */
package com.renteto.parents.api.response;

import android.os.Parcel;
import android.os.Parcelable;

public class RollingSubmitResponse extends BaseResponse {

    public RollingOrder result;

    public static class RollingOrder implements Parcelable {
        public String course_id;
        public String course_name;
        public String course_imgs;
        /**
         * total_price is not computed from unit_price and purchase_number in this class. It holds
         * whatever value was set.
         */
        public String total_price;
        public String unit_price;
        public String purchase_number;


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The Parcel layout follows this sequence, not the field declarations: course_imgs
            // comes before course_name, and total_price goes last. The constructor reads in this
            // same sequence, which is what keeps each value in its own field.
            dest.writeString(this.course_id);
            dest.writeString(this.course_imgs);
            dest.writeString(this.course_name);
            dest.writeString(this.unit_price);
            dest.writeString(this.purchase_number);
            dest.writeString(this.total_price);
        }

        public RollingOrder() {
        }

        protected RollingOrder(Parcel in) {
            this.course_id = in.readString();
            this.course_imgs = in.readString();
            this.course_name = in.readString();
            this.unit_price = in.readString();
            this.purchase_number = in.readString();
            this.total_price = in.readString();
        }

        public static final Creator<RollingOrder> CREATOR = new Creator<RollingOrder>() {
            @Override
            public RollingOrder createFromParcel(Parcel source) {
                return new RollingOrder(source);
            }

            @Override
            public RollingOrder[] newArray(int size) {
                return new RollingOrder[size];
            }
        };
    }
}
