/*
 * Describes one goods item. It mixes server fields (dates, stock, prices and yes/no flags held as
 * strings) with client-side state such as count, status, isChecked and isEditing. The class
 * implements Parcelable by hand: writeToParcel writes every instance field, and the Parcel
 * constructor, called through CREATOR, reads them back in exactly that order. STATUS_INVALID and
 * STATUS_VALID are the two named values for status.
 */
package com.renteto.parents.api.response;

import android.os.Parcel;
import android.os.Parcelable;

public class GoodsBeanResponse implements Parcelable {
    /**
     * These are the named values for status. Nothing here enforces that status holds one of them,
     * and a newly constructed object has status 0, which equals STATUS_INVALID.
     */
    public static final int STATUS_INVALID = 0;
    public static final int STATUS_VALID = 1;
    /**
     * 商品基本信息
     */

    public String goods_id;
    public String goods_name;
    public String start_date;
    public String end_date;
    public String total;
    public String saled;
    public String cost;
    public String is_overdue;
    public String mall_cost;
    public String open_date;
    public String is_enforce;
    public String retreat_rule;
    public String is_audition;
    public String is_transfer;
    public String is_shelf;
    public String is_status;
    public String address;
    public String books_sum;
    public String nearest;
    public String original_price;
    public String package_price;
    public String id;
    public String name;
    public String imageLogo;
    public String desc;
    /**
     * price and discountPrice are doubles, unlike the string price fields above. Both default to
     * 0.0 when never set.
     */
    public double price;
    public double discountPrice;
    public int count;                 //数量
    public int status;                //状态
    public boolean isChecked;         //选中
    public boolean isEditing;         //正在编辑
    public int type;            //类型


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence below is the parcel format. is_overdue is written after type rather than in
        // declaration order, and the Parcel constructor reads it at that same spot. Moving a write
        // without moving the matching read shifts every later value into the wrong field.
        dest.writeString(this.goods_id);
        dest.writeString(this.goods_name);
        dest.writeString(this.start_date);
        dest.writeString(this.end_date);
        dest.writeString(this.total);
        dest.writeString(this.saled);
        dest.writeString(this.cost);
        dest.writeString(this.mall_cost);
        dest.writeString(this.open_date);
        dest.writeString(this.is_enforce);
        dest.writeString(this.retreat_rule);
        dest.writeString(this.is_audition);
        dest.writeString(this.is_transfer);
        dest.writeString(this.is_shelf);
        dest.writeString(this.is_status);
        dest.writeString(this.address);
        dest.writeString(this.books_sum);
        dest.writeString(this.nearest);
        dest.writeString(this.original_price);
        dest.writeString(this.package_price);
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.imageLogo);
        dest.writeString(this.desc);
        dest.writeDouble(this.price);
        dest.writeDouble(this.discountPrice);
        dest.writeInt(this.count);
        dest.writeInt(this.status);
        dest.writeInt(this.type);
        dest.writeString(this.is_overdue);
        // Each boolean is stored as one byte, 1 for true and 0 for false. The reader turns any
        // nonzero byte back into true.
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isEditing ? (byte) 1 : (byte) 0);
    }

    public GoodsBeanResponse() {
    }

    /**
     * This must mirror writeToParcel field for field, including the value types: readDouble for
     * the two prices, readInt for count, status and type, and readByte for the two flags.
     */
    protected GoodsBeanResponse(Parcel in) {
        this.goods_id = in.readString();
        this.goods_name = in.readString();
        this.start_date = in.readString();
        this.end_date = in.readString();
        this.total = in.readString();
        this.saled = in.readString();
        this.cost = in.readString();
        this.mall_cost = in.readString();
        this.open_date = in.readString();
        this.is_enforce = in.readString();
        this.retreat_rule = in.readString();
        this.is_audition = in.readString();
        this.is_transfer = in.readString();
        this.is_shelf = in.readString();
        this.is_status = in.readString();
        this.address = in.readString();
        this.books_sum = in.readString();
        this.nearest = in.readString();
        this.original_price = in.readString();
        this.package_price = in.readString();
        this.id = in.readString();
        this.name = in.readString();
        this.imageLogo = in.readString();
        this.desc = in.readString();
        this.price = in.readDouble();
        this.discountPrice = in.readDouble();
        this.count = in.readInt();
        this.status = in.readInt();
        this.type = in.readInt();
        this.is_overdue = in.readString();
        this.isChecked = in.readByte() != 0;
        this.isEditing = in.readByte() != 0;
    }

    /**
     * Android uses this creator to rebuild instances from a Parcel and to allocate arrays of them.
     * newArray returns an array of nulls of the given size.
     */
    public static final Parcelable.Creator<GoodsBeanResponse> CREATOR = new Parcelable.Creator<GoodsBeanResponse>() {
        @Override
        public GoodsBeanResponse createFromParcel(Parcel source) {
            return new GoodsBeanResponse(source);
        }

        @Override
        public GoodsBeanResponse[] newArray(int size) {
            return new GoodsBeanResponse[size];
        }
    };
}
