package com.renteto.parents.x.im.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.renteto.parents.api.dao.Friend;
import com.renteto.parents.x.R;
import com.renteto.parents.x.im.event.OrganizationEvent;
import com.renteto.parents.x.im.widget.SelectableRoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Contacts to pick group members from. Tapping a row checks or unchecks it; the picked ones are
 * kept in OrganizationEvent, where the organization picker adds to them and creates the group.
 */
public class SelectFriendListAdapter extends BaseAdapter {
    private final Context mContext;
    private List<Friend> friends;

    public SelectFriendListAdapter(Context context, List<Friend> friends) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_organization_user_select, parent, false);
        }
        final Friend friend = friends.get(position);
        ((TextView) convertView.findViewById(R.id.tv_user_name)).setText(FriendListAdapter.showName(friend));
        ((CheckBox) convertView.findViewById(R.id.cb_select_friend)).setChecked(OrganizationEvent.isContained(friend));
        Glide.with(mContext).load(friend.getPortraitUri())
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.de_default_portrait)
                        .error(R.mipmap.de_default_portrait))
                .into((SelectableRoundedImageView) convertView.findViewById(R.id.iv_avatar));
        convertView.findViewById(R.id.ll_organization).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (OrganizationEvent.isContained(friend)) {
                    friend.setIsSelect("2");
                    OrganizationEvent.removeFriend(friend);
                } else {
                    OrganizationEvent.addFriend(friend);
                }
                notifyDataSetChanged();
            }
        });
        return convertView;
    }
}
