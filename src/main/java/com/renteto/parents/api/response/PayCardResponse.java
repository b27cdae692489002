/*
 * Lists the payment cards saved for the user. Each PayCard holds an agreement id, account number,
 * bank name, account type and bank code. PayCard is Parcelable and also carries a selection flag,
 * so a chosen card can be passed between components together with its selection.
 */
package com.renteto.parents.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PayCardResponse extends BaseResponse {

    /**
     * result : {"data":[{"agreeid":"","acctno":"","bankname":"","accttype":"","bankcode":""}]}
     */

    public ResultBean result;

    public static class ResultBean {
        /**
         * agreeid :
         * acctno :
         * bankname :
         * accttype :
         * bankcode :
         */

        public List<PayCard> data;

        public static class PayCard implements Parcelable {
            public String agreeid;
            public String acctno;
            public String bankname;
            public String accttype;
            public String bankcode;
            /**
             * Client-only flag that is not in the sample JSON. It is parcelled as one byte after
             * the five strings.
             */
            public boolean isSelect;

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.agreeid);
                dest.writeString(this.acctno);
                dest.writeString(this.bankname);
                dest.writeString(this.accttype);
                dest.writeString(this.bankcode);
                dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
            }

            public PayCard() {
            }

            /**
             * Reads the five strings and then the flag byte, in the exact order writeToParcel
             * wrote them. Any non-zero byte reads back as selected.
             */
            protected PayCard(Parcel in) {
                this.agreeid = in.readString();
                this.acctno = in.readString();
                this.bankname = in.readString();
                this.accttype = in.readString();
                this.bankcode = in.readString();
                this.isSelect = in.readByte() != 0;
            }

            /**
             * Android looks up this static field by name to rebuild PayCard objects and arrays.
             */
            public static final Creator<PayCard> CREATOR = new Creator<PayCard>() {
                @Override
                public PayCard createFromParcel(Parcel source) {
                    return new PayCard(source);
                }

                @Override
                public PayCard[] newArray(int size) {
                    return new PayCard[size];
                }
            };
        }
    }
}
