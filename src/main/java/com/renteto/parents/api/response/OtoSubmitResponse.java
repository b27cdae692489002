/*
 * Carries the result of submitting an order for the item identified by oto_id and oto_son_id: its
 * name, photo, teaching mode, hours and prices. ResultBean is Parcelable so it can be passed
 * between Android components. Its twelve string fields are written and read in one shared order.
 */
package com.renteto.parents.api.response;

import android.os.Parcel;
import android.os.Parcelable;

public class OtoSubmitResponse extends BaseResponse {

    public ResultBean result;

    public static class ResultBean implements Parcelable {
        /**
         * oto_name :
         * small_photo :
         * oto_teaching_mode :
         * class_hour :
         * real_amount :
         * unit_price :
         * purchase_agreement :
         * oto_id :
         * parent_id :
         * oto_son_id :
         * teaching_mode :
         * merchant_id :
         */

        public String oto_name;
        public String small_photo;
        /**
         * There are two teaching-mode fields, oto_teaching_mode and teaching_mode. Each is
         * parcelled on its own, and neither is derived from the other in this class.
         */
        public String oto_teaching_mode;
        public String class_hour;
        /**
         * Prices stay as strings. class_hour, unit_price and real_amount are not checked against
         * each other in this class.
         */
        public String real_amount;
        public String unit_price;
        public String purchase_agreement;
        public String oto_id;
        public String parent_id;
        public String oto_son_id;
        public String teaching_mode;
        public String merchant_id;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order of these calls defines the Parcel layout. Every field is a string, so a
            // null value round-trips as null.
            dest.writeString(this.oto_name);
            dest.writeString(this.small_photo);
            dest.writeString(this.oto_teaching_mode);
            dest.writeString(this.class_hour);
            dest.writeString(this.real_amount);
            dest.writeString(this.unit_price);
            dest.writeString(this.purchase_agreement);
            dest.writeString(this.oto_id);
            dest.writeString(this.parent_id);
            dest.writeString(this.oto_son_id);
            dest.writeString(this.teaching_mode);
            dest.writeString(this.merchant_id);
        }

        public ResultBean() {
        }

        /**
         * Reads back in writeToParcel's order. All twelve values are strings, so swapping two
         * lines here would silently swap those two values with no type error to catch it.
         */
        protected ResultBean(Parcel in) {
            this.oto_name = in.readString();
            this.small_photo = in.readString();
            this.oto_teaching_mode = in.readString();
            this.class_hour = in.readString();
            this.real_amount = in.readString();
            this.unit_price = in.readString();
            this.purchase_agreement = in.readString();
            this.oto_id = in.readString();
            this.parent_id = in.readString();
            this.oto_son_id = in.readString();
            this.teaching_mode = in.readString();
            this.merchant_id = in.readString();
        }

        /**
         * Lets Android rebuild a ResultBean from a Parcel. newArray returns an array of nulls.
         */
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
    }
}
