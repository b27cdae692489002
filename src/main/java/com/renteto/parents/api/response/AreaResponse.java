/*
 * Parses the area tree into three nested levels that Gson fills from result.data. Each level
 * implements Parcelable by hand, so a chosen node travels with its whole subtree. Each
 * writeToParcel writes id, name and then sub, and the matching Parcel constructor reads them back
 * in that same order; changing one side alone shifts every later field.
 */
package com.renteto.parents.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AreaResponse extends BaseResponse {

    /**
     * result : {"data":[{"id":"","name":"","sub":[{"id":"","name":"","sub":[{"id":"","name":""}]}]}]}
     */

    public AreaBean result;

    /**
     * The area tree: provinces, each with its cities under sub, each city with its counties under
     * sub. Province and City travel as Parcelable extras between the three picker screens.
     */
    public static class AreaBean {

        public List<Province> data;

        public static class Province implements Parcelable {
            public String id;
            public String name;
            public List<City> sub;

            /**
             * Public no-arg constructor, kept because declaring the Parcel constructor removes the
             * implicit default one; Gson and plain code build nodes through it.
             */
            public Province() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.id);
                dest.writeString(this.name);
                // writeTypedList writes the list's size and then each City, so its counties go
                // along too; a null list is written as a marker that reads back as null.
                dest.writeTypedList(this.sub);
            }

            protected Province(Parcel in) {
                this.id = in.readString();
                this.name = in.readString();
                // City.CREATOR must match the type written above; each element is rebuilt through
                // it, which in turn rebuilds its counties.
                this.sub = in.createTypedArrayList(City.CREATOR);
            }

            /**
             * Android finds this field by the exact name CREATOR when it unparcels a Province, so
             * it must stay public, static and so named.
             */
            public static final Creator<Province> CREATOR = new Creator<Province>() {
                @Override
                public Province createFromParcel(Parcel source) {
                    return new Province(source);
                }

                @Override
                public Province[] newArray(int size) {
                    return new Province[size];
                }
            };

            public static class City implements Parcelable {
                public String id;
                public String name;
                public List<County> sub;

                public City() {
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.id);
                    dest.writeString(this.name);
                    // Same pattern one level down: the counties are written last, after id and
                    // name.
                    dest.writeTypedList(this.sub);
                }

                protected City(Parcel in) {
                    this.id = in.readString();
                    this.name = in.readString();
                    this.sub = in.createTypedArrayList(County.CREATOR);
                }

                public static final Creator<City> CREATOR = new Creator<City>() {
                    @Override
                    public City createFromParcel(Parcel source) {
                        return new City(source);
                    }

                    @Override
                    public City[] newArray(int size) {
                        return new City[size];
                    }
                };

                public static class County implements Parcelable {
                    public String id;
                    public String name;

                    public County() {
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        // County is the leaf, so only id and name go into the parcel, read back by
                        // the constructor in the same order.
                        dest.writeString(this.id);
                        dest.writeString(this.name);
                    }

                    protected County(Parcel in) {
                        this.id = in.readString();
                        this.name = in.readString();
                    }

                    public static final Creator<County> CREATOR = new Creator<County>() {
                        @Override
                        public County createFromParcel(Parcel source) {
                            return new County(source);
                        }

                        @Override
                        public County[] newArray(int size) {
                            return new County[size];
                        }
                    };
                }
            }
        }
    }
}
