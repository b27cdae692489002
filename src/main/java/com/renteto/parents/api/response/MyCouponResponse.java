/*
 * Splits a parent's coupons into two lists, effective and invalid, as the server groups them. Each
 * Coupon is both Parcelable and Serializable, so it can be put into an Intent either way. The
 * Parcel path writes and reads the fields in one fixed order, and a client-only selection flag
 * travels with them.
 */
package com.renteto.parents.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class MyCouponResponse extends BaseResponse {


    /**
     * result : {"invalid":[{"coupon_id":"","amount":"","effective_date":"","coupon_status":"","coupon_name":"","category_name":"","goods_type_name":"","course_type_name":""}],"effective":[{"coupon_id":"","amount":"","effective_date":"","coupon_status":"","coupon_name":"","category_name":"","goods_type_name":"","course_type_name":""}]}
     */

    public Coupons result;

    public static class Coupons {
        /**
         * 有效
         */
        public List<Coupon> effective;
        /**
         * 无效
         */
        public List<Coupon> invalid;

        /**
         * The two serialization paths are independent. Serializable picks up every non-transient
         * field automatically, but a new field must be added by hand to both writeToParcel and the
         * Parcel constructor for the Parcel path to keep it.
         */
        public static class Coupon implements Parcelable, Serializable {
            /**
             * coupon_id :
             * amount :
             * effective_date :
             * coupon_status :
             * coupon_name :
             * category_name :
             * goods_type_name :
             * course_type_name :
             */

            public String coupon_id;
            public String amount;
            public String effective_date;
            public String coupon_status;
            public String coupon_name;
            public String category_name;
            public String goods_type_name;
            public String course_type_name;
            /**
             * UI selection state rather than a server key. It is written as a byte so the
             * selection survives parcelling.
             */
            public boolean isSelect;

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes the eight strings in declaration order and then the flag byte. The
                // constructor below reads them back in this same order.
                dest.writeString(this.coupon_id);
                dest.writeString(this.amount);
                dest.writeString(this.effective_date);
                dest.writeString(this.coupon_status);
                dest.writeString(this.coupon_name);
                dest.writeString(this.category_name);
                dest.writeString(this.goods_type_name);
                dest.writeString(this.course_type_name);
                dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
            }

            public Coupon() {
            }

            protected Coupon(Parcel in) {
                this.coupon_id = in.readString();
                this.amount = in.readString();
                this.effective_date = in.readString();
                this.coupon_status = in.readString();
                this.coupon_name = in.readString();
                this.category_name = in.readString();
                this.goods_type_name = in.readString();
                this.course_type_name = in.readString();
                // Any non-zero byte means the coupon is selected.
                this.isSelect = in.readByte() != 0;
            }

            /**
             * Android finds this field by name when it rebuilds a Coupon from a Parcel. newArray
             * returns an array of nulls.
             */
            public static final Parcelable.Creator<Coupon> CREATOR = new Parcelable.Creator<Coupon>() {
                @Override
                public Coupon createFromParcel(Parcel source) {
                    return new Coupon(source);
                }

                @Override
                public Coupon[] newArray(int size) {
                    return new Coupon[size];
                }
            };
        }
    }
}
