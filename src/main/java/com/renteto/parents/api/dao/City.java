/*
 * Holds one city row with a string id, name, parent_id and level, and implements Parcelable for
 * passing between Android components. parent_id holds another row's id as a plain string; nothing
 * here checks that it refers to an existing city. The parcel layout is four strings written and
 * read in the order id, name, parent_id, level.
 */
package com.renteto.parents.api.dao;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Entity mapped to table "city".
 */
public class City implements Parcelable {
    private String id;
    private String name;
    private String parent_id;
    private String level;

    public City() {
    }

    public City(String id, String name, String parent_id, String level) {
        this.id = id;
        this.name = name;
        this.parent_id = parent_id;
        this.level = level;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.parent_id);
        dest.writeString(this.level);
    }

    /**
     * Must mirror writeToParcel field by field; a field added to one side but not the other shifts
     * every later read.
     */
    protected City(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.parent_id = in.readString();
        this.level = in.readString();
    }

    /**
     * Lets the platform recreate City objects, and arrays of them, from a Parcel.
     */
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

}
