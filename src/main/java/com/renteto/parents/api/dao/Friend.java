/*
 * Holds one friend entry: id, letters, name, portrait URI, display name, phone, status, user type
 * and merchant id, all strings. The nine stored fields are the ones FriendDao binds and reads, and
 * the ones the Parcel methods write and read in the same order; isSelect belongs to neither and
 * exists only in memory. Two shorter constructors fill the fields they omit with empty strings, so
 * rows saved from them hold empty text instead of NULL in those columns.
 */
package com.renteto.parents.api.dao;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Entity mapped to table "friend".
 */
public class Friend implements Parcelable {
    private String id;
    private String letters;
    private String name;
    private String portraitUri;
    private String displayName;
    private String phone;
    private String status;
    private String userType;
    private String merchantId;
    /** "1" when checked in a selection list, "2" when not; not stored. */
    private transient String isSelect;

    public Friend() {
    }

    /**
     * Parameter order matches the column order used by FriendDao.readEntity, which calls this
     * constructor with columns offset to offset + 8.
     */
    public Friend(String id, String letters, String name, String portraitUri, String displayName, String phone, String status, String userType, String merchantId) {
        this.id = id;
        this.letters = letters;
        this.name = name;
        this.portraitUri = portraitUri;
        this.displayName = displayName;
        this.phone = phone;
        this.status = status;
        this.userType = userType;
        this.merchantId = merchantId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLetters() {
        return letters;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPortraitUri() {
        return portraitUri;
    }

    public void setPortraitUri(String portraitUri) {
        this.portraitUri = portraitUri;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the nine stored fields in declaration order; isSelect is not written, so an object
     * rebuilt from the parcel has isSelect null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.letters);
        dest.writeString(this.name);
        dest.writeString(this.portraitUri);
        dest.writeString(this.displayName);
        dest.writeString(this.phone);
        dest.writeString(this.status);
        dest.writeString(this.userType);
        dest.writeString(this.merchantId);
    }

    /**
     * Reads back in the same order as writeToParcel; the two lists must change together.
     */
    protected Friend(Parcel in) {
        this.id = in.readString();
        this.letters = in.readString();
        this.name = in.readString();
        this.portraitUri = in.readString();
        this.displayName = in.readString();
        this.phone = in.readString();
        this.status = in.readString();
        this.userType = in.readString();
        this.merchantId = in.readString();
    }

    public static final Creator<Friend> CREATOR = new Creator<Friend>() {
        @Override
        public Friend createFromParcel(Parcel source) {
            return new Friend(source);
        }

        @Override
        public Friend[] newArray(int size) {
            return new Friend[size];
        }
    };

    /**
     * Example: Friend(id, n, uri, p, t) sets letters, displayName, status and merchantId to "",
     * which FriendDao then binds as empty TEXT rather than leaving NULL.
     */
    public Friend(String id, String name, String portraitUri, String phone, String userType) {
        this(id, "", name, portraitUri, "", phone, "", userType, "");
    }

    /**
     * Like the shorter constructor but keeps displayName and merchantId; only letters and status
     * default to "".
     */
    public Friend(String id, String name, String portraitUri, String displayName, String phone, String userType, String merchantId) {
        this(id, "", name, portraitUri, displayName, phone, "", userType, merchantId);
    }

    /**
     * Returns null until setIsSelect is called, including on objects loaded by FriendDao or
     * rebuilt from a Parcel.
     */
    public String getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(String isSelect) {
        this.isSelect = isSelect;
    }

}
