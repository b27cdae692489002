/*
 * Response for buying a membership package, where the result holds the order id, amount, timing,
 * goods name and the merchant's accepted payment channels. ResultBean and its nested pay-type bean
 * implement Parcelable: they write their fields in a fixed order and read them back in that order
 * through their CREATOR objects. The outer response is not Parcelable, so only the result can be
 * written to a Parcel.
 */
package com.renteto.parents.api.response;

import android.os.Parcel;
import android.os.Parcelable;

public class BuyMembersPackageResponse extends BaseResponse {
    /**
     * result : {"order_id":"2018011622242270747","money":"50.0","time_length":1800000,"created":1516113742261,"system_time":1516113743092,"goods_names":"蓝钻会员","merchant_pay_type":{"ccb":true,"wechat_pay":true,"ali_pay":false}}
     */

    public ResultBean result;


    public static class ResultBean implements Parcelable {
        /**
         * order_id : 2018011622242270747
         * money : 50.0
         * time_length : 1800000
         * created : 1516113742261
         * system_time : 1516113743092
         * goods_names : 蓝钻会员
         * merchant_pay_type : {"ccb":true,"wechat_pay":true,"ali_pay":false}
         */

        public String order_id;
        public String money;
        /**
         * time_length, created and system_time are unquoted numbers in the sample but are kept and
         * parcelled as Strings.
         */
        public String time_length;
        public String created;
        public String system_time;
        public String goods_names;
        public MerchantPayTypeBean merchant_pay_type;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.order_id);
            dest.writeString(this.money);
            dest.writeString(this.time_length);
            dest.writeString(this.created);
            dest.writeString(this.system_time);
            dest.writeString(this.goods_names);
            // The pay-type bean goes last. writeParcelable stores its class name with it, and the
            // constructor below reads it in the same position using that class's loader.
            dest.writeParcelable(this.merchant_pay_type, flags);
        }

        public ResultBean() {
        }

        /**
         * This constructor reads in exactly the write order of writeToParcel. The first six values
         * are all Strings, so swapping any two lines on either side mixes up field values without
         * raising an error.
         */
        protected ResultBean(Parcel in) {
            this.order_id = in.readString();
            this.money = in.readString();
            this.time_length = in.readString();
            this.created = in.readString();
            this.system_time = in.readString();
            this.goods_names = in.readString();
            this.merchant_pay_type = in.readParcelable(MerchantPayTypeBean.class.getClassLoader());
        }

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

        public static class MerchantPayTypeBean implements Parcelable {
            /**
             * ccb : true
             * wechat_pay : true
             * ali_pay : false
             */

            public boolean ccb;
            public boolean wechat_pay;
            public boolean ali_pay;

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The order here is ccb, wechat_pay, ali_pay, which differs from the pay-type bean
                // in AddOrderResponse, so each class must read back in its own write order.
                dest.writeByte(this.ccb ? (byte) 1 : (byte) 0);
                dest.writeByte(this.wechat_pay ? (byte) 1 : (byte) 0);
                dest.writeByte(this.ali_pay ? (byte) 1 : (byte) 0);
            }

            public MerchantPayTypeBean() {
            }

            protected MerchantPayTypeBean(Parcel in) {
                // A written 1 reads back as true and a 0 as false, since any nonzero byte counts
                // as true.
                this.ccb = in.readByte() != 0;
                this.wechat_pay = in.readByte() != 0;
                this.ali_pay = in.readByte() != 0;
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
