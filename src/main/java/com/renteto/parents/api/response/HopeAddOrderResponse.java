/*
 * Holds the reply to adding a sign-up order: an OrderPayBean with the order id, amount, timing
 * fields, a message, goods names and the merchant's accepted payment types. The response, the
 * order and the payment types are all Parcelable, nested one inside the other. The outer
 * writeToParcel hands result to writeParcelable, which writes its class name and then calls
 * OrderPayBean.writeToParcel, which nests MerchantPayTypeBean the same way. Reading runs the same
 * chain through readParcelable and each class's CREATOR.
 */
package com.renteto.parents.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 添加报名返回对象
 *
 */
public class HopeAddOrderResponse extends BaseResponse implements Parcelable {


    /**
     * result : {"order_id":"100082492","money":"250.00","time_length":"","created":"0","system_time":"1493949155","merchant_pay_type":{"wechat_pay":true,"ali_pay":true,"ccb":true},"msg":"","goods_names":["10101"]}
     */

    public OrderPayBean result;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable also records null, so a response with no result parcels and reads back
        // with result null.
        dest.writeParcelable(this.result, flags);
    }

    public HopeAddOrderResponse() {
    }

    protected HopeAddOrderResponse(Parcel in) {
        // The class loader lets readParcelable find OrderPayBean when it resolves the class name
        // stored in the parcel.
        this.result = in.readParcelable(OrderPayBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<HopeAddOrderResponse> CREATOR = new Parcelable.Creator<HopeAddOrderResponse>() {
        @Override
        public HopeAddOrderResponse createFromParcel(Parcel source) {
            return new HopeAddOrderResponse(source);
        }

        @Override
        public HopeAddOrderResponse[] newArray(int size) {
            return new HopeAddOrderResponse[size];
        }
    };

    public static class OrderPayBean implements Parcelable {

        public String order_id;
        /**
         * money keeps whatever decimal text the server sends, since it is never parsed into a
         * number.
         */
        public String money;
        public String time_length;
        public String created;
        public String system_time;
        public String msg;
        public List<String> goods_names;

        /**
         * wechat_pay : true
         * ali_pay : true
         * ccb : true
         */

        public MerchantPayTypeBean merchant_pay_type;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // merchant_pay_type is written before goods_names even though it is declared after it.
            // The constructor reads in this same order, and keeping the two paired is what keeps
            // the format readable.
            dest.writeString(this.order_id);
            dest.writeString(this.money);
            dest.writeString(this.time_length);
            dest.writeString(this.created);
            dest.writeString(this.system_time);
            dest.writeString(this.msg);
            dest.writeParcelable(this.merchant_pay_type, flags);
            // writeStringList records null as a distinct marker, and createStringArrayList turns
            // that marker back into null rather than an empty list.
            dest.writeStringList(this.goods_names);
        }

        public OrderPayBean() {
        }

        protected OrderPayBean(Parcel in) {
            this.order_id = in.readString();
            this.money = in.readString();
            this.time_length = in.readString();
            this.created = in.readString();
            this.system_time = in.readString();
            this.msg = in.readString();
            this.merchant_pay_type = in.readParcelable(MerchantPayTypeBean.class.getClassLoader());
            this.goods_names = in.createStringArrayList();
        }

        public static final Parcelable.Creator<OrderPayBean> CREATOR = new Parcelable.Creator<OrderPayBean>() {
            @Override
            public OrderPayBean createFromParcel(Parcel source) {
                return new OrderPayBean(source);
            }

            @Override
            public OrderPayBean[] newArray(int size) {
                return new OrderPayBean[size];
            }
        };

        public static class MerchantPayTypeBean implements Parcelable {

            public boolean wechat_pay;
            public boolean ali_pay;
            public boolean ccb;

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Each payment flag is one byte, 1 or 0, and is read back as true when nonzero.
                // The three bytes must stay in wechat_pay, ali_pay, ccb order on both sides.
                dest.writeByte(this.wechat_pay ? (byte) 1 : (byte) 0);
                dest.writeByte(this.ali_pay ? (byte) 1 : (byte) 0);
                dest.writeByte(this.ccb ? (byte) 1 : (byte) 0);
            }

            public MerchantPayTypeBean() {
            }

            protected MerchantPayTypeBean(Parcel in) {
                this.wechat_pay = in.readByte() != 0;
                this.ali_pay = in.readByte() != 0;
                this.ccb = in.readByte() != 0;
            }

            public static final Parcelable.Creator<MerchantPayTypeBean> CREATOR = new Parcelable.Creator<MerchantPayTypeBean>() {
                @Override
                public MerchantPayTypeBean createFromParcel(Parcel source) {
                    return new MerchantPayTypeBean(source);
                }

                @Override
                public MerchantPayTypeBean[] newArray(int size) {
                    return new MerchantPayTypeBean[size];
                }
            };
        }
    }
}
