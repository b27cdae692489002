/*
 * Plain data holder for one group's record, with every field kept as a string. Its values come
 * from a group-list result bean, a create-group result bean, explicit arguments or a Parcel. The
 * Parcel constructor and writeToParcel carry all eleven fields in the same fixed order, so a
 * Groups object can be passed between Android components and rebuilt intact.
 */
package com.renteto.parents.api.dao;

import android.os.Parcel;
import android.os.Parcelable;

import com.renteto.parents.api.response.CreateGroupResponse;
import com.renteto.parents.api.response.GroupListResponse;

public class Groups implements Parcelable {
    public String id;
    public String merchant_id;
    public String group_name;
    public String type;
    public String is_usable;
    public String is_delete;
    public String modifier_id;
    public String creator_id;
    public String modified;
    public String group_avatar;

    public String created;

    /**
     * Fills only the id, name and avatar; the other eight fields stay null, are written to a
     * Parcel as nulls and read back as nulls.
     */
    public Groups(String id, String group_name, String group_avatar) {
        this.id = id;
        this.group_name = group_name;
        this.group_avatar = group_avatar;
    }

    /**
     * Copies every field one by one from a group-list result bean. A field added here must also be
     * added to the Parcel read and write, or it is lost when the object is parcelled.
     */
    public Groups(GroupListResponse.ResultBean resultBean) {
        //组信息
        this.id = resultBean.id;
        this.merchant_id = resultBean.merchant_id;
        this.group_name = resultBean.group_name;
        this.type = resultBean.type;
        this.is_usable = resultBean.is_usable;
        this.is_delete = resultBean.is_delete;
        this.modifier_id = resultBean.modifier_id;
        this.creator_id = resultBean.creator_id;
        this.modified = resultBean.modified;
        this.group_avatar = resultBean.group_avatar;
        this.created = resultBean.created;
    }

    /**
     * Same field-by-field copy as the group-list constructor, taken from the group part of a
     * create-group result.
     */
    public Groups(CreateGroupResponse.ResultBean.GroupBean groupBean) {
        this.id = groupBean.id;
        this.merchant_id = groupBean.merchant_id;
        this.group_name = groupBean.group_name;
        this.type = groupBean.type;
        this.is_usable = groupBean.is_usable;
        this.is_delete = groupBean.is_delete;
        this.modifier_id = groupBean.modifier_id;
        this.creator_id = groupBean.creator_id;
        this.modified = groupBean.modified;
        this.group_avatar = groupBean.group_avatar;
        this.created = groupBean.created;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMerchant_id() {
        return merchant_id;
    }

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIs_usable() {
        return is_usable;
    }

    public void setIs_usable(String is_usable) {
        this.is_usable = is_usable;
    }

    public String getIs_delete() {
        return is_delete;
    }

    public void setIs_delete(String is_delete) {
        this.is_delete = is_delete;
    }

    public String getModifier_id() {
        return modifier_id;
    }

    public void setModifier_id(String modifier_id) {
        this.modifier_id = modifier_id;
    }

    public String getCreator_id() {
        return creator_id;
    }

    public void setCreator_id(String creator_id) {
        this.creator_id = creator_id;
    }

    public String getModified() {
        return modified;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }

    public String getGroup_avatar() {
        return group_avatar;
    }

    public void setGroup_avatar(String group_avatar) {
        this.group_avatar = group_avatar;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Parcel strings carry no
     * names, so swapping two reads would, for example, put merchant_id's value into group_name.
     */
    protected Groups(Parcel in) {
        id = in.readString();
        merchant_id = in.readString();
        group_name = in.readString();
        type = in.readString();
        is_usable = in.readString();
        is_delete = in.readString();
        modifier_id = in.readString();
        creator_id = in.readString();
        modified = in.readString();
        group_avatar = in.readString();
        created = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild Groups from a Parcel and to size arrays of them, and the
     * Parcelable contract requires this field name.
     */
    public static final Creator<Groups> CREATOR = new Creator<Groups>() {
        @Override
        public Groups createFromParcel(Parcel in) {
            return new Groups(in);
        }

        @Override
        public Groups[] newArray(int size) {
            return new Groups[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcelled form holds no file descriptors, which is true because only
        // strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order is id, merchant_id, group_name, type, is_usable, is_delete, modifier_id,
        // creator_id, modified, group_avatar, created, matching the Parcel constructor; a null
        // string is written and comes back as null.
        parcel.writeString(id);
        parcel.writeString(merchant_id);
        parcel.writeString(group_name);
        parcel.writeString(type);
        parcel.writeString(is_usable);
        parcel.writeString(is_delete);
        parcel.writeString(modifier_id);
        parcel.writeString(creator_id);
        parcel.writeString(modified);
        parcel.writeString(group_avatar);
        parcel.writeString(created);
    }

    /**
     * Takes all eleven values in the order the fields are declared.
     */
    public Groups(String id, String merchant_id, String group_name,
            String type, String is_usable, String is_delete, String modifier_id,
            String creator_id, String modified, String group_avatar,
            String created) {
        this.id = id;
        this.merchant_id = merchant_id;
        this.group_name = group_name;
        this.type = type;
        this.is_usable = is_usable;
        this.is_delete = is_delete;
        this.modifier_id = modifier_id;
        this.creator_id = creator_id;
        this.modified = modified;
        this.group_avatar = group_avatar;
        this.created = created;
    }

    /**
     * The no-argument form leaves every field null.
     */
    public Groups() {
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }
}
