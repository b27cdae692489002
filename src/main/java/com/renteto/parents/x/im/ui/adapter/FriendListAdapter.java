/*
 * Supplies contact rows to a ListView. Each row is inflated from the layout that getItemLayout
 * returns, then gets the name from showName and an avatar that Glide loads. updateListView
 * replaces the whole list. Subclasses swap the row layout and add to getView, as the selecting
 * adapter in this document does to add a checkbox.
 */
package com.renteto.parents.x.im.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.renteto.parents.api.dao.Friend;
import com.renteto.parents.x.R;
import com.renteto.parents.x.im.utils.RongUtils;
import com.renteto.parents.x.im.widget.SelectableRoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 常用联系人: one row per contact, avatar and the remark name when there is one, else the name.
 */
public class FriendListAdapter extends BaseAdapter {
    private final Context mContext;
    /**
     * Never null, because both the constructor and updateListView put an empty list in place of
     * null.
     */
    private List<Friend> friends;

    public FriendListAdapter(Context context, List<Friend> friends) {
        mContext = context;
        this.friends = friends == null ? new ArrayList<Friend>() : friends;
    }

    public void updateListView(List<Friend> friends) {
        this.friends = friends == null ? new ArrayList<Friend>() : friends;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return friends.size();
    }

    @Override
    public Object getItem(int position) {
        return friends.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids move when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; the name and avatar are set again below on every
        // call, so the old values are overwritten.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(getItemLayout(), parent, false);
        }
        Friend friend = friends.get(position);
        ((TextView) convertView.findViewById(R.id.tv_user_name)).setText(showName(friend));
        // The default portrait is shown while the image loads and when it fails, for example when
        // the URI is null.
        Glide.with(mContext).load(friend.getPortraitUri())
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.de_default_portrait)
                        .error(R.mipmap.de_default_portrait))
                .into((SelectableRoundedImageView) convertView.findViewById(R.id.iv_avatar));
        return convertView;
    }

    /** The row: avatar and name. */
    protected int getItemLayout() {
        return R.layout.item_organization_user;
    }

    /**
     * Example: a display name "Tom" is used as is. If the display name is empty or null, the name,
     * the phone (null turned into "") and the user type go to RongUtils.getDefaultName instead.
     */
    static String showName(Friend friend) {
        return !TextUtils.isEmpty(friend.getDisplayName()) ? friend.getDisplayName()
                : RongUtils.getDefaultName(friend.getName(), friend.getPhone() == null ? "" : friend.getPhone(), friend.getUserType());
    }
}
