/*
 * Holds course-list filter values as nullable strings plus a list of open times, and carries them
 * between components as a Parcelable. toString builds a key from only the non-empty values, and
 * equals compares those keys. clone gives a copy with its own open-time list. The nested Builder
 * only accumulates privileges into one comma-joined string.
 */
package com.renteto.parents.x.ui.homepage.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class CourseFilter implements Cloneable, Parcelable {
    public String mFreeTrail = null;
    public String mJoinAnyTime = null;
    public String mExitAnyTime = null;
    public String mPreparing = null;
    public String multiple = null;
    public String combo = null;
    public String mDayOfWeek = null;
    /**
     * Starts as an empty list so clear, toString and clone can iterate it without a null check;
     * the Parcel constructor replaces it with the list read back.
     */
    public List<String> mOpenTimes = new ArrayList<>();
    public String mCourseCoin = null;
    public String privileges;

    public CourseFilter() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, with privileges before
     * mDayOfWeek; changing one order without the other shifts every later value.
     */
    protected CourseFilter(Parcel in) {
        mFreeTrail = in.readString();
        mJoinAnyTime = in.readString();
        mExitAnyTime = in.readString();
        mPreparing = in.readString();
        multiple = in.readString();
        combo = in.readString();
        privileges = in.readString();
        mDayOfWeek = in.readString();
        mOpenTimes = in.createStringArrayList();
        mCourseCoin = in.readString();
    }

    public void clear() {
        mFreeTrail = null;
        mJoinAnyTime = null;
        mExitAnyTime = null;
        mPreparing = null;
        mDayOfWeek = null;
        multiple = null;
        combo = null;
        mCourseCoin = null;
        privileges = null;
        // The list is emptied in place rather than replaced, so any other holder of the same list
        // reference sees it cleared too.
        mOpenTimes.clear();
    }

    @Override
    public boolean equals(Object o) {
        // Equality goes through the toString key, so a null field and an empty-string field count
        // as the same, and the order of mOpenTimes matters.
        return o instanceof CourseFilter ? toString().equals(o.toString()) : false;
    }

    @Override
    public String toString() {
        String ot = "";
        for (String s : mOpenTimes) {
            ot += s;
        }

        // Each non-empty value is prefixed by a label and open times are joined with no separator;
        // mFreeTrail "1" with open times ["a","b"] gives "mFreeTrail1otab". privileges appears
        // under the label panicBuy.
        return (TextUtils.isEmpty(mFreeTrail) ? "" : "mFreeTrail" + mFreeTrail)
                + (TextUtils.isEmpty(mJoinAnyTime) ? "" : "mJoinAnyTime" + mJoinAnyTime)
                + (TextUtils.isEmpty(mExitAnyTime) ? "" : "mExitAnyTime" + mExitAnyTime)
                + (TextUtils.isEmpty(mPreparing) ? "" : "mPreparing" + mPreparing)
                + (TextUtils.isEmpty(multiple) ? "" : "multiple" + multiple)
                + (TextUtils.isEmpty(combo) ? "" : "combo" + combo)
                + (TextUtils.isEmpty(mDayOfWeek) ? "" : "mDayOfWeek" + mDayOfWeek)
                + (TextUtils.isEmpty(mCourseCoin) ? "" : "mCourseCoin" + mCourseCoin)
                + (TextUtils.isEmpty(privileges) ? "" : "panicBuy" + privileges)
                + (TextUtils.isEmpty(ot) ? "" : "ot" + ot);
    }

    @Override
    public CourseFilter clone() throws CloneNotSupportedException {
        // super.clone copies every field shallowly; the six assignments below then turn empty
        // strings into null, while multiple, combo and mCourseCoin keep the copied values as they
        // are.
        CourseFilter newObj = (CourseFilter) super.clone();
        newObj.mFreeTrail = TextUtils.isEmpty(mFreeTrail) ? null : mFreeTrail;
        newObj.mJoinAnyTime = TextUtils.isEmpty(mJoinAnyTime) ? null : mJoinAnyTime;
        newObj.mExitAnyTime = TextUtils.isEmpty(mExitAnyTime) ? null : mExitAnyTime;
        newObj.mPreparing = TextUtils.isEmpty(mPreparing) ? null : mPreparing;
        newObj.mDayOfWeek = TextUtils.isEmpty(mDayOfWeek) ? null : mDayOfWeek;
        newObj.privileges = TextUtils.isEmpty(privileges) ? null : privileges;
        // A new list keeps later edits to either object's open times from reaching the other.
        List<String> newOpenTimes = new ArrayList<>();
        for (String s : mOpenTimes) {
            newOpenTimes.add("" + s);
        }
        newObj.mOpenTimes = newOpenTimes;
        return newObj;
    }

    /**
     * Tests for null, not emptiness, so a field holding "" makes this false even though toString
     * leaves that field out.
     */
    public boolean isEmpty() {
        return mFreeTrail == null &&
                mJoinAnyTime == null &&
                mExitAnyTime == null &&
                mPreparing == null &&
                mDayOfWeek == null &&
                multiple == null &&
                combo == null &&
                mCourseCoin == null &&
                privileges == null &&
                (mOpenTimes == null || mOpenTimes.isEmpty());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mFreeTrail);
        dest.writeString(this.mJoinAnyTime);
        dest.writeString(this.mExitAnyTime);
        dest.writeString(this.mPreparing);
        dest.writeString(this.multiple);
        dest.writeString(this.combo);
        dest.writeString(this.privileges);
        dest.writeString(this.mDayOfWeek);
        dest.writeStringList(this.mOpenTimes);
        dest.writeString(this.mCourseCoin);
    }

    public static final Parcelable.Creator<CourseFilter> CREATOR = new Parcelable.Creator<CourseFilter>() {
        @Override
        public CourseFilter createFromParcel(Parcel source) {
            return new CourseFilter(source);
        }

        @Override
        public CourseFilter[] newArray(int size) {
            return new CourseFilter[size];
        }
    };

    public static class Builder {
        private CourseFilter params = new CourseFilter();

        /**
         * Joins repeated calls with commas: "a" and then "b" gives "a,b".
         */
        public Builder addPrivilege(String privilege) {
            if (params.privileges == null) {
                params.privileges = privilege;
            } else {
                params.privileges = params.privileges + "," + privilege;
            }
            return this;
        }

        /**
         * Returns the builder's single instance, so later addPrivilege calls change the filter
         * already returned.
         */
        public CourseFilter build() {
            return params;
        }
    }
}
