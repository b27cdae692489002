/*
 * Response for creating an order, holding a result bean with order, money, timing, goods and
 * student details, plus the payment channels the merchant accepts. The response, its result bean
 * and the nested pay-type bean all implement Parcelable, so the object can be written into an
 * Android Parcel. Each level writes its fields in a fixed order, and its Parcel constructor reads
 * them back in that same order, handing nested objects to their own CREATOR.
 */
package com.renteto.parents.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AddOrderResponse extends BaseResponse implements Parcelable {

    public ResultBean result;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the class together with the data, so a null result is written as
        // a marker and comes back as null.
        dest.writeParcelable(this.result, flags);
    }

    public AddOrderResponse() {
    }

    protected AddOrderResponse(Parcel in) {
        // The class loader lets readParcelable resolve ResultBean from the class name recorded at
        // write time.
        this.result = in.readParcelable(ResultBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<AddOrderResponse> CREATOR = new Parcelable.Creator<AddOrderResponse>() {
        @Override
        public AddOrderResponse createFromParcel(Parcel source) {
            return new AddOrderResponse(source);
        }

        @Override
        public AddOrderResponse[] newArray(int size) {
            return new AddOrderResponse[size];
        }
    };

    public static class ResultBean implements Parcelable {
        public String order_id;
        public String trade_no;
        public String money;

        public static class MerchantPayType implements Parcelable {
            public boolean wechat_pay;
            public boolean ali_pay;
            /**
             * Each boolean travels as one byte, 1 or 0, in the order wechat_pay, ali_pay, ccb, and
             * the reading constructor below must keep that order.
             */
            public boolean ccb;

            public MerchantPayType() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeByte(this.wechat_pay ? (byte) 1 : (byte) 0);
                dest.writeByte(this.ali_pay ? (byte) 1 : (byte) 0);
                dest.writeByte(this.ccb ? (byte) 1 : (byte) 0);
            }

            protected MerchantPayType(Parcel in) {
                // Any nonzero byte reads as true, so a written 1 comes back as true and a 0 as
                // false.
                this.wechat_pay = in.readByte() != 0;
                this.ali_pay = in.readByte() != 0;
                this.ccb = in.readByte() != 0;
            }

            public static final Creator<MerchantPayType> CREATOR = new Creator<MerchantPayType>() {
                @Override
                public MerchantPayType createFromParcel(Parcel source) {
                    return new MerchantPayType(source);
                }

                @Override
                public MerchantPayType[] newArray(int size) {
                    return new MerchantPayType[size];
                }
            };
        }

        public String time_length;
        public String created;
        public String system_time;
        public String msg;
        public String telephone;
        public String student_name;//学生姓名
        public String max_number;//人数上限
        public List<String> goods_ids;//商品ID
        public List<String> goods_names;//商品名称
        public List<String> overdue_goods;//逾期商品
        public MerchantPayType merchant_pay_type;//支付类型


        public ResultBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // max_number is written first even though it is declared later, and the Parcel
            // constructor reads it first too. The two sequences must match one for one, or every
            // following String is shifted into the wrong field.
            dest.writeString(this.max_number);
            dest.writeString(this.order_id);
            dest.writeString(this.trade_no);
            dest.writeString(this.money);
            dest.writeString(this.time_length);
            dest.writeString(this.created);
            dest.writeString(this.system_time);
            dest.writeStringList(this.goods_names);
            dest.writeString(this.student_name);
            dest.writeStringList(this.goods_ids);
            dest.writeStringList(this.overdue_goods);
            dest.writeString(this.msg);
            dest.writeString(telephone);
            dest.writeParcelable(this.merchant_pay_type, flags);
        }

        protected ResultBean(Parcel in) {
            this.max_number = in.readString();
            this.order_id = in.readString();
            this.trade_no = in.readString();
            this.money = in.readString();
            this.time_length = in.readString();
            this.created = in.readString();
            this.system_time = in.readString();
            // createStringArrayList returns null when a null list was written, so a missing goods
            // list comes back as null rather than as an empty list.
            this.goods_names = in.createStringArrayList();
            this.student_name = in.readString();
            this.goods_ids = in.createStringArrayList();
            this.overdue_goods = in.createStringArrayList();
            this.msg = in.readString();
            this.telephone = in.readString();
            this.merchant_pay_type = in.readParcelable(MerchantPayType.class.getClassLoader());
        }

        /**
         * Android looks up this static CREATOR when unparcelling a ResultBean, including through
         * the outer response's readParcelable call.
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
