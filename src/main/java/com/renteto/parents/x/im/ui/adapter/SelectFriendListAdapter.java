package com.renteto.parents.x.im.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.renteto.parents.api.dao.Friend;
import com.renteto.parents.x.R;
import com.renteto.parents.x.im.event.OrganizationEvent;

import java.util.List;

/**
 * Contacts to pick group members from. Tapping a row checks or unchecks it; the picked ones are
 * kept in OrganizationEvent, where the organization picker adds to them and creates the group.
 */
public class SelectFriendListAdapter extends FriendListAdapter {

    public SelectFriendListAdapter(Context context, List<Friend> friends) {
        super(context, friends);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_organization_user_select;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = super.getView(position, convertView, parent);
        final Friend friend = (Friend) getItem(position);
        ((CheckBox) convertView.findViewById(R.id.cb_select_friend)).setChecked(OrganizationEvent.isContained(friend));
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
