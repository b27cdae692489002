/*
 * Holds one category row (string id, name and level) and implements Parcelable so it can be passed
 * between Android components. writeToParcel and the Parcel constructor must handle the fields in
 * the same order, id, name, level, because a Parcel is read back by position.
 */
package com.renteto.parents.api.dao;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Entity mapped to table "category".
 */
public class Category implements Parcelable {
    private String id;
    private String name;
    private String level;

    public Category() {
    }

    public Category(String id, String name, String level) {
        this.id = id;
        this.name = name;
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
        dest.writeString(this.level);
    }

    /**
     * Reads the strings in exactly the order writeToParcel wrote them; swapping two lines here
     * would silently swap those fields.
     */
    protected Category(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.level = in.readString();
    }

    /**
     * Used by the platform to rebuild Category objects and arrays from a Parcel.
     */
    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel source) {
            return new Category(source);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };

}
