package com.renteto.parents.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.renteto.parents.api.dao.Friend;

import java.util.List;

public class OrganizationResponse extends BaseResponse {

    /**
     * result : {"data":{"name":"","num":"","user_info":[],"sublist":[]}}
     */

    public ResultBean result;

    public static class ResultBean {
        public DataBean data;

        /**
         * One department: its members and its sub-departments, which have the same form. It is
         * passed to the next organization screen in an intent, so it is Parcelable along with the
         * whole subtree.
         */
        public static class DataBean implements Parcelable {
            /**
             * name : 部门名称
             * num : 部门人数
             * user_info : 部门成员
             * sublist : 下级部门
             */

            public String name;
            public String num;
            public List<Friend> user_info;
            public List<DataBean> sublist;

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Two strings, then the members, then the sub-departments; the Parcel
                // constructor reads them back in this order.
                dest.writeString(this.name);
                dest.writeString(this.num);
                dest.writeTypedList(this.user_info);
                dest.writeTypedList(this.sublist);
            }

            public DataBean() {
            }

            protected DataBean(Parcel in) {
                this.name = in.readString();
                this.num = in.readString();
                this.user_info = in.createTypedArrayList(Friend.CREATOR);
                this.sublist = in.createTypedArrayList(DataBean.CREATOR);
            }

            public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
                @Override
                public DataBean createFromParcel(Parcel source) {
                    return new DataBean(source);
                }

                @Override
                public DataBean[] newArray(int size) {
                    return new DataBean[size];
                }
            };
        }
    }
}
