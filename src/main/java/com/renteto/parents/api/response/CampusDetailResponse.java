/*
 * Parses one campus's details: its text fields, coordinates and counters as strings, a list of
 * banner image urls and a list of media items. Only Media implements Parcelable, writing type then
 * url and reading them back in that order, so a list of them can be passed on.
 */
package com.renteto.parents.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CampusDetailResponse extends BaseResponse {

    /**
     * result : {"name":"","telephone":"","candial":"1","campus_address":"","distance":"","lng":"","lat":"","goods_number":"","student_number":"","img_count":"","video_count":"","campus_imgs":[{"url":""}],"goods_img_videos":[{"type":1,"url":""}]}
     */

    public Result result;

    /**
     * One campus. candial "1" lets the phone number be dialled. The counters are strings.
     */
    public static class Result {

        public String name;
        public String telephone;
        public String candial;
        public String campus_address;
        public String distance;
        /**
         * Longitude and latitude arrive as strings, not numbers, like the counters below.
         */
        public String lng;
        public String lat;
        public String goods_number;
        public String student_number;
        public String img_count;
        public String video_count;
        public List<Banner> campus_imgs;
        public List<Media> goods_img_videos;

        public static class Banner {
            public String url;
        }

        /**
         * One image or video of the campus. type 1 is an image, anything else a video. Images
         * travel as a Parcelable list to the full-screen pager.
         */
        public static class Media implements Parcelable {
            public int type;
            public String url;

            public Media() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Written first as an int; the Parcel constructor must read it first as well,
                // since a parcel keeps no field names.
                dest.writeInt(this.type);
                dest.writeString(this.url);
            }

            protected Media(Parcel in) {
                this.type = in.readInt();
                this.url = in.readString();
            }

            /**
             * Android looks up this field by the name CREATOR; newArray serves when a Media array
             * or list is read back.
             */
            public static final Creator<Media> CREATOR = new Creator<Media>() {
                @Override
                public Media createFromParcel(Parcel source) {
                    return new Media(source);
                }

                @Override
                public Media[] newArray(int size) {
                    return new Media[size];
                }
            };
        }
    }
}
