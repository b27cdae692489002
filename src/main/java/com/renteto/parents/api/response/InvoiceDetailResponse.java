/*
 * Holds one invoice's details: the outer class wraps a Result whose string fields match the keys
 * of the sample JSON below, plus a list of the goods ordered on the invoice. Result implements
 * Parcelable so it can be passed between Android components. writeToParcel and the Parcel
 * constructor must visit the fields in exactly the same order, because a Parcel is read back by
 * position and carries no field names.
 */
package com.renteto.parents.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class InvoiceDetailResponse extends BaseResponse {


    /**
     * result : {"invoice_id":"","student_id":"","parent_id":"","merchant_id":"","amount":"","tax_amount":"","type":"","invoice_title_type":"","invoice_title":"","invoice_date":"","invoice_goods":"","status":"","email":"","is_send_email":"","student_name":"","invoice_img":"","phone":"","goods_order":[{"goods_id":"","goods_name":"","goods_photo":"","status":"","goods_price":"","extra_price":"","pay_back_amount":"","type":"","created":"","total_price":""}]}
     */

    public Result result;

    public static class Result implements Parcelable {
        /**
         * invoice_id :
         * student_id :
         * parent_id :
         * merchant_id :
         * amount :
         * tax_amount :
         * type :
         * invoice_title_type :
         * invoice_title :
         * invoice_date :
         * invoice_goods :
         * status :
         * email :
         * is_send_email :
         * student_name :
         * invoice_img :
         * phone :
         * goods_order : [{"goods_id":"","goods_name":"","goods_photo":"","status":"","goods_price":"","extra_price":"","pay_back_amount":"","type":"","created":"","total_price":""}]
         */

        public String invoice_id;
        public String student_id;
        public String parent_id;
        public String merchant_id;
        public String amount;
        public String tax_amount;
        public String type;
        public String invoice_title_type;
        public String invoice_title;
        public String invoice_date;
        public String invoice_goods;
        public String status;
        public String email;
        public String is_send_email;
        public String student_name;
        public String invoice_img;
        public String phone;
        /**
         * Elements reuse the item type from InvoiceCoursesResponse, so goods_order is parcelled
         * through that type's CREATOR rather than through a type of its own.
         */
        public List<InvoiceCoursesResponse.Result.InvoiceCourse> goods_order;

        @Override
        public int describeContents() {
            // Zero means the parcelled data holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The seventeen strings go first, in declaration order. writeString accepts null and
            // the matching readString returns null, so an unset field comes back unset.
            dest.writeString(this.invoice_id);
            dest.writeString(this.student_id);
            dest.writeString(this.parent_id);
            dest.writeString(this.merchant_id);
            dest.writeString(this.amount);
            dest.writeString(this.tax_amount);
            dest.writeString(this.type);
            dest.writeString(this.invoice_title_type);
            dest.writeString(this.invoice_title);
            dest.writeString(this.invoice_date);
            dest.writeString(this.invoice_goods);
            dest.writeString(this.status);
            dest.writeString(this.email);
            dest.writeString(this.is_send_email);
            dest.writeString(this.student_name);
            dest.writeString(this.invoice_img);
            dest.writeString(this.phone);
            // writeTypedList first writes the element count, or -1 for a null list, and then each
            // element. createTypedArrayList reads that count back, so a null list returns as null
            // and an empty list returns as an empty list.
            dest.writeTypedList(this.goods_order);
        }

        /**
         * No-argument constructor for building a Result directly in code.
         */
        public Result() {
        }

        /**
         * Reads the fields in the order writeToParcel wrote them. Adding or moving a field on only
         * one side shifts every later value into the wrong field, and because all seventeen are
         * strings nothing would fail to flag it.
         */
        protected Result(Parcel in) {
            this.invoice_id = in.readString();
            this.student_id = in.readString();
            this.parent_id = in.readString();
            this.merchant_id = in.readString();
            this.amount = in.readString();
            this.tax_amount = in.readString();
            this.type = in.readString();
            this.invoice_title_type = in.readString();
            this.invoice_title = in.readString();
            this.invoice_date = in.readString();
            this.invoice_goods = in.readString();
            this.status = in.readString();
            this.email = in.readString();
            this.is_send_email = in.readString();
            this.student_name = in.readString();
            this.invoice_img = in.readString();
            this.phone = in.readString();
            this.goods_order = in.createTypedArrayList(InvoiceCoursesResponse.Result.InvoiceCourse.CREATOR);
        }

        /**
         * Android finds this factory by the static name CREATOR when it rebuilds a Result.
         * newArray only allocates an array of nulls of the requested size.
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel source) {
                return new Result(source);
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };
    }
}
