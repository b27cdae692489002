/*
 * Holds the list of courses that can be invoiced, returned under result as a data list. Each
 * InvoiceCourse carries ids, course, campus and teacher names, a photo, start and end dates, an
 * amount, a sub-order id and an order type, all as strings. InvoiceCourse is Parcelable while
 * Result is not, so single courses, rather than the whole list, can be passed between Android
 * components.
 */
package com.renteto.parents.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 可开发票课程列表返回对象
 *
 */
public class InvoiceCoursesResponse extends BaseResponse {

    /**
     * result : {"data":[{"goods_id":"57423","goods_name":"[读者必会]固废处理与资源化-动手实验、现场参观","campus_name":"上海杨浦校区","teacher_name":"","photo":"","open_date":"2017-03-26","end_date":"2017-03-26","amount":"1.00","goods_date":"","sub_order_id":"181405","order_type":"8"}]}
     */

    public Result result;

    public static class Result {
        /**
         * Only the list is modelled here; Result has no paging fields, unlike the paged list
         * responses above.
         */
        public List<InvoiceCourse> data;

        public static class InvoiceCourse implements Parcelable {
            /**
             * goods_id : 57423
             * goods_name : [读者必会]固废处理与资源化-动手实验、现场参观
             * campus_name : 上海杨浦校区
             * teacher_name :
             * photo :
             * open_date : 2017-03-26
             * end_date : 2017-03-26
             * amount : 1.00
             * goods_date :
             * sub_order_id : 181405
             * order_type : 8
             */

            public String goods_id;
            public String goods_name;
            public String campus_name;
            /**
             * teacher_name, photo and goods_date may arrive empty, as the sample shows, so code
             * reading them should not assume they hold text.
             */
            public String teacher_name;
            public String photo;
            public String open_date;
            public String end_date;
            /**
             * amount stays a string, so its decimal text is kept as sent rather than converted to
             * a floating-point value.
             */
            public String amount;
            public String goods_date;
            public String sub_order_id;
            public String order_type;

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Eleven strings are written in declaration order. The Parcel constructor reads
                // them back in the same order, so a change to one sequence must be made in the
                // other.
                dest.writeString(this.goods_id);
                dest.writeString(this.goods_name);
                dest.writeString(this.campus_name);
                dest.writeString(this.teacher_name);
                dest.writeString(this.photo);
                dest.writeString(this.open_date);
                dest.writeString(this.end_date);
                dest.writeString(this.amount);
                dest.writeString(this.goods_date);
                dest.writeString(this.sub_order_id);
                dest.writeString(this.order_type);
            }

            public InvoiceCourse() {
            }

            protected InvoiceCourse(Parcel in) {
                this.goods_id = in.readString();
                this.goods_name = in.readString();
                this.campus_name = in.readString();
                this.teacher_name = in.readString();
                this.photo = in.readString();
                this.open_date = in.readString();
                this.end_date = in.readString();
                this.amount = in.readString();
                this.goods_date = in.readString();
                this.sub_order_id = in.readString();
                this.order_type = in.readString();
            }

            /**
             * Lets Android rebuild an InvoiceCourse from a Parcel and allocate InvoiceCourse
             * arrays.
             */
            public static final Parcelable.Creator<InvoiceCourse> CREATOR = new Parcelable.Creator<InvoiceCourse>() {
                @Override
                public InvoiceCourse createFromParcel(Parcel source) {
                    return new InvoiceCourse(source);
                }

                @Override
                public InvoiceCourse[] newArray(int size) {
                    return new InvoiceCourse[size];
                }
            };
        }
    }
}
