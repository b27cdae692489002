/*
 * Shows Friend entries as rows with an avatar and a display name. onCreateViewHolder inflates one
 * row layout per holder, and onBindViewHolder fills it from mItems.
 */
package com.renteto.parents.x.im.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renteto.parents.api.dao.Friend;
import com.renteto.parents.x.R;
import com.renteto.parents.x.im.utils.RongUtils;
import com.renteto.parents.x.im.widget.SelectableRoundedImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class CreateGroupMembersAdapter extends BaseRecyclerAdapter<Friend> {
    public CreateGroupMembersAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_create_group_member, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            // Only this adapter's own ViewHolder is bound. The name comes from
            // RongUtils.getDefaultName with the phone and user type as extra inputs, and Glide
            // shows the default portrait while loading or on failure.
            Friend friend = mItems.get(position);
            ((ViewHolder) holder).tv_name.setText(RongUtils.getDefaultName(friend.getName(), friend.getPhone(), friend.getUserType()));
            Glide.with(mContext).load(friend.getPortraitUri())
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.de_default_portrait)
                            .error(R.mipmap.de_default_portrait)).into(((ViewHolder) holder).iv_avatar);
        }
    }

    /**
     * Caches the avatar and name views so that each bind skips repeated findViewById lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private SelectableRoundedImageView iv_avatar;
        private TextView tv_name;
        public ViewHolder(View itemView) {
            super(itemView);
            iv_avatar = (SelectableRoundedImageView) itemView.findViewById(R.id.iv_avatar);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
