/*
 * Displays one level of an organization tree. The first OrganizationInfo in mItems supplies
 * sub-groups, shown first, and users, shown after them. getItemCount adds the two list sizes, and
 * getItemViewType picks a group or user row by whether the position falls inside the sub-group
 * list. onBindViewHolder subtracts the group count to index users, and taps go to the shared item
 * click listener with the group bean or the Friend. getGroupUserCount separately totals the users
 * across a nested sub-group tree.
 */
package com.renteto.parents.x.im.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renteto.parents.api.dao.Friend;
import com.renteto.parents.api.response.OrganizationResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.im.entity.OrganizationInfo;
import com.renteto.parents.x.im.widget.SelectableRoundedImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class OrganizationAdapter extends BaseRecyclerAdapter<OrganizationInfo> {

    public OrganizationAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == 1 ? new GroupVH(LayoutInflater.from(mContext).inflate(R.layout.item_organization_group, parent, false)) :
                viewType == 2 ? new UserVH(LayoutInflater.from(mContext).inflate(R.layout.item_organization_user, parent, false)) : null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Only the first element is read, both here and in getItemCount, so any further
        // OrganizationInfo in mItems is not shown.
        final OrganizationInfo info = mItems.get(0);
        if (holder instanceof GroupVH) {
            if (info.getSublist() != null && info.getSublist().size() > 0) {
                final List<OrganizationResponse.ResultBean.DataBean> sublist = info.getSublist();
                // Groups come first, so for a group row the adapter position is directly the
                // sublist index.
                final OrganizationResponse.ResultBean.DataBean data = sublist.get(position);
                ((GroupVH) holder).tv_group_name.setText(data.name);
                ((GroupVH) holder).tv_num.setText(data.num);
                // The spacer appears under the last group only when users follow it, separating
                // the two sections. It is set both ways because rows are recycled.
                if (position == sublist.size() - 1 && info.getUser_info() != null && info.getUser_info().size() > 0) {
                    ((GroupVH) holder).view_space.setVisibility(View.VISIBLE);
                } else {
                    ((GroupVH) holder).view_space.setVisibility(View.GONE);
                }
                ((GroupVH) holder).rl_organization.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A group whose num is the string "0" is shown but does not respond to
                        // taps.
                        if (!"0".equals(data.num)) {
                            itemClickListener.onItemClick(((GroupVH) holder).rl_organization, data, position, 0);
                        }
                    }
                });

            }
        } else if (holder instanceof UserVH) {
            if (info.getUser_info() != null && info.getUser_info().size() > 0) {
                // users are listed after the groups
                final int groupCount = info.getSublist() != null ? info.getSublist().size() : 0;
                final List<Friend> userList = info.getUser_info();
                // For example, with 3 sub-groups and 2 users, positions 3 and 4 map to user
                // indices 0 and 1.
                final Friend userInfo = userList.get(position - groupCount);
                ((UserVH) holder).tv_user_name.setText(TextUtils.isEmpty(userInfo.getName()) ? userInfo.getPhone() : userInfo.getName());
                Glide.with(mContext).load(userInfo.getPortraitUri())
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.de_default_portrait)
                                .error(R.mipmap.de_default_portrait)).into(((UserVH) holder).iv_avatar);

                ((UserVH) holder).rl_organization.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Unlike group taps, the index passed here is within the user list, and
                        // the last argument is 1 instead of 0.
                        itemClickListener.onItemClick(((UserVH) holder).rl_organization, userInfo, position - groupCount, 1);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // Null or empty mItems gives 0 rows. Otherwise the count is the first element's sub-groups
        // plus its users, with a null list counted as 0.
        return mItems == null || mItems.size() == 0 ? 0 :
                (mItems.get(0).getSublist() != null ? mItems.get(0).getSublist().size() : 0) +
                        (mItems.get(0).getUser_info() != null ? mItems.get(0).getUser_info().size() : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // With a sublist of size 3, positions 0 to 2 are type 1 and positions 3 onward are type 2.
        // A null sublist makes every row a user row.
        return mItems == null || mItems.size() <= 0 ? -1 :
                mItems.get(0).getSublist() != null && mItems.get(0).getSublist().size() > position ? 1 : 2;
    }

    /**
     * Walks nested sublists depth-first and adds each bean's user_info size into a total. The
     * recursive call's return value is added to that total. Every bean
     * needs a non-null user_info.
     */
    public int getGroupUserCount(List<OrganizationResponse.ResultBean.DataBean> sublist) {
        // For example, bean A with 2 users and a child B with 3 users, followed by bean C with 1
        // user, gives 2 + 3 + 1 = 6. The sublist argument itself must be non-null, and an empty
        // list returns 0.
        int total = 0;
        for (OrganizationResponse.ResultBean.DataBean bean : sublist) {
            total += bean.user_info.size();
            if (bean.sublist != null && bean.sublist.size() > 0) {
                total += getGroupUserCount(bean.sublist);
            }
        }
        return total;
    }

    /**
     * Holds the views of a user row; rl_organization is the tap target.
     */
    private static class UserVH extends RecyclerView.ViewHolder {
        private RelativeLayout rl_organization;
        private SelectableRoundedImageView iv_avatar;
        private TextView tv_user_name;

        public UserVH(View itemView) {
            super(itemView);
            rl_organization = (RelativeLayout) itemView.findViewById(R.id.rl_organization);
            iv_avatar = (SelectableRoundedImageView) itemView.findViewById(R.id.iv_avatar);
            tv_user_name = (TextView) itemView.findViewById(R.id.tv_user_name);
        }
    }

    /**
     * Holds the views of a group row; view_space is the gap shown only under the last group when
     * users follow.
     */
    private static class GroupVH extends RecyclerView.ViewHolder {
        private TextView tv_group_name, tv_num;
        private View view_space;
        private RelativeLayout rl_organization;

        public GroupVH(View itemView) {
            super(itemView);
            tv_group_name = (TextView) itemView.findViewById(R.id.tv_group_name);
            tv_num = (TextView) itemView.findViewById(R.id.tv_num);
            view_space = itemView.findViewById(R.id.view_space);
            rl_organization = (RelativeLayout) itemView.findViewById(R.id.rl_organization);
        }
    }
}
