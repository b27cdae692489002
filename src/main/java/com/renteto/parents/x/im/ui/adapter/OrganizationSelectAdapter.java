/*
 * Shows one organization level as a RecyclerView list of subgroup rows followed by selectable user
 * rows, all taken from the first OrganizationInfo in the adapter's items. getItemCount adds the
 * two list sizes, and getItemViewType gives type 1 to positions inside the subgroup list and type
 * 2 to positions beyond it. onCreateViewHolder and onBindViewHolder then pick the layout and fill
 * the row for that type. A user row's check state is read from OrganizationEvent on every bind,
 * and row taps go to the shared itemClickListener with a last argument of 0 for a group or 1 for a
 * user.
 */
package com.renteto.parents.x.im.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renteto.parents.api.dao.Friend;
import com.renteto.parents.api.response.OrganizationResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.im.entity.OrganizationInfo;
import com.renteto.parents.x.im.event.OrganizationEvent;
import com.renteto.parents.x.im.utils.RongUtils;
import com.renteto.parents.x.im.widget.SelectableRoundedImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class OrganizationSelectAdapter extends BaseRecyclerAdapter<OrganizationInfo> {

    public OrganizationSelectAdapter(Context context) {
        super(context);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 1 and 2 match getItemViewType; its -1 only occurs when mItems is null or empty,
        // and getItemCount is then 0, so no row is created.
        if (viewType == 1) {
            return new GroupVH(LayoutInflater.from(mContext).inflate(R.layout.item_organization_group, parent, false));
        } else if (viewType == 2) {
            return new OrganizationSelectAdapter.UserVH(LayoutInflater.from(mContext).inflate(R.layout.item_organization_user_select, parent, false));
        } else {
            return null;
        }
    }
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Only the first OrganizationInfo is read; positions index into its sublist and user list,
        // not into mItems.
        OrganizationInfo info = mItems.get(0);
        if (holder instanceof GroupVH) {
            if (info.getSublist() != null && info.getSublist().size() > 0) {
                final List<OrganizationResponse.ResultBean.DataBean> sublist = info.getSublist();
                // Group rows fill positions 0 to sublist.size()-1, so the adapter position is used
                // directly as the sublist index.
                final  OrganizationResponse.ResultBean.DataBean data = sublist.get(position);
                ((GroupVH) holder).tv_group_name.setText(data.name);
                ((GroupVH) holder).tv_num.setText(data.num);
                // The spacer shows only under the last group when user rows follow: with 3 groups
                // and 2 users it is visible at position 2, and with no users it stays gone.
                if (position == (sublist.size() - 1) && info.getUser_info() != null && info.getUser_info().size() > 0)
                    ((GroupVH) holder).view_space.setVisibility(View.VISIBLE);
                else
                    ((GroupVH) holder).view_space.setVisibility(View.GONE);
                ((GroupVH) holder).rl_organization.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps are dropped when the group's num text is exactly "0"; num is
                        // compared as a String, and the bean and its index go to the listener with
                        // type 0.
                        if (!"0".equals(data.num)) {
                            itemClickListener.onItemClick(((GroupVH) holder).rl_organization, data, position, 0);
                        }
                    }
                });
            }
        } else if (holder instanceof OrganizationSelectAdapter.UserVH) {
            if (info.getUser_info() != null && info.getUser_info().size() > 0) {
                // user rows follow the group rows; there may be no groups at all
                final int groupCount = info.getSublist() != null ? info.getSublist().size() : 0;
                final List<Friend> userList = info.getUser_info();
                // Subtracting groupCount turns the adapter position into a user index: with 3
                // groups, position 4 maps to userList index 1.
                final Friend userInfo = userList.get(position - groupCount);
                // The state comes from OrganizationEvent on every bind rather than from the
                // holder, so a recycled CheckBox is reset and the Friend's isSelect is rewritten
                // as "1" for selected or "2" otherwise.
                if (OrganizationEvent.isContained(userInfo)) {
                    userInfo.setIsSelect("1");
                    ((UserVH) holder).cb_select_friend.setChecked(true);
                } else {
                    userInfo.setIsSelect("2");
                    ((UserVH) holder).cb_select_friend.setChecked(false);
                }
                ((UserVH) holder).tv_user_name.setText(RongUtils.getDefaultName(userInfo.getName(), userInfo.getPhone(), userInfo.getUserType()));
                // The default portrait is shown both while loading and when the load fails.
                Glide.with(mContext).load(userInfo.getPortraitUri()).apply(new RequestOptions().placeholder(R.mipmap.de_default_portrait).error(R.mipmap.de_default_portrait)).into(((UserVH) holder).iv_avatar);
                ((UserVH) holder).ll_organization.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The user index, not the adapter position, is passed with type 1, so the
                        // listener can index user_info directly.
                        itemClickListener.onItemClick(((UserVH) holder).ll_organization, userInfo, position - groupCount, 1);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        int total = 0;
        if (mItems == null || mItems.size() == 0) {
            return total;
        } else {
            // A null list counts as 0 rows, e.g. 3 groups and 2 users give 5 rows, and no groups
            // with 2 users give 2.
            int groupCount = mItems.get(0).getSublist() != null ? mItems.get(0).getSublist().size() : 0;
            int userCount = mItems.get(0).getUser_info() != null ? mItems.get(0).getUser_info().size() : 0;
            total = groupCount + userCount;
        }
        return total;
    }

    @Override
    public int getItemViewType(int position) {
        if (mItems == null || mItems.size() <= 0) {
            return -1;
        } else {
            // With no sublist, every position is a user row.
            if (mItems.get(0).getSublist() != null && mItems.get(0).getSublist().size() > position) {
                return 1;
            } else {
                return 2;
            }
        }
    }

    /**
     * Adds the user_info sizes of every bean at every nesting depth; each bean's user_info must be
     * non-null. The recursive call's return value is added to the total.
     */
    public int getGroupUserCount(List<OrganizationResponse.ResultBean.DataBean> sublist) {
        int total = 0;
        for (OrganizationResponse.ResultBean.DataBean bean : sublist) {
                // Each level's own users are counted before descending: a bean with 2 users whose
                // single child has 3 users adds 5.
                total += bean.user_info.size();
            if (bean.sublist != null && bean.sublist.size() > 0) {
                total += getGroupUserCount(bean.sublist);
            }
        }
        return total;
    }

    /**
     * Holds the views of one group row; onBindViewHolder reads the fields directly.
     */
    private static class GroupVH extends RecyclerView.ViewHolder {
        private TextView tv_group_name;
        private TextView tv_num;
        private View view_space;

        private  RelativeLayout  rl_organization;

        public GroupVH(View itemView) {
            super(itemView);
            tv_group_name = itemView.findViewById(R.id.tv_group_name);
            tv_num = itemView.findViewById(R.id.tv_num);
            view_space = itemView.findViewById(R.id.view_space);
            rl_organization = itemView.findViewById(R.id.rl_organization);
        }
    }
    /**
     * Holds the views of one selectable user row, including the CheckBox that onBindViewHolder
     * resets on each bind.
     */
    private static class UserVH extends RecyclerView.ViewHolder {
        private LinearLayout ll_organization;
        private SelectableRoundedImageView iv_avatar;
        private TextView tv_user_name;
        private CheckBox cb_select_friend;

        public UserVH(View itemView) {
            super(itemView);
            ll_organization = itemView.findViewById(R.id.ll_organization);
            iv_avatar = itemView.findViewById(R.id.iv_avatar);
            tv_user_name = itemView.findViewById(R.id.tv_user_name);
            cb_select_friend = itemView.findViewById(R.id.cb_select_friend);
        }
    }

}
