/*
 * Lists group members below an optional header view, with the header at adapter position 0 and
 * members from position 1 onward. getItemCount, getItemViewType and onCreateViewHolder together
 * map positions to view types. onBindViewHolder shifts the position down by one to find the
 * member. setHeadView must be called before the list is shown for the header row to be built.
 */
package com.renteto.parents.x.im.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renteto.parents.api.dao.GroupMember;
import com.renteto.parents.x.R;
import com.renteto.parents.x.im.ui.adapter.viewholder.EmptyViewHolder;
import com.renteto.parents.x.im.utils.RongUtils;
import com.renteto.parents.x.im.widget.SelectableRoundedImageView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class GroupMembersAdapter extends BaseRecyclerAdapter<GroupMember> {
    /**
     * Supplied by setHeadView and wrapped in an EmptyViewHolder; whether it is set decides if
     * position 0 gets view type 0.
     */
    private View headView;


    public GroupMembersAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 wraps the header, type 1 inflates a member row, and any other type returns null.
        return viewType == 0 ? new EmptyViewHolder(headView) :
                viewType == 1 ? new GroupMembersVH(LayoutInflater.from(mContext).inflate(R.layout.item_group_members, parent, false)) : null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof GroupMembersVH) {
            // Subtracts one for the header row: position 1 reads member 0, and position 3 reads
            // member 2.
            final GroupMember member = mItems.get(position == 0 ? position : position - 1);
            ((GroupMembersVH) holder).tv_name.setText(RongUtils.getDefaultName(member.user_name, "", member.user_type));
            // The children line appears only on the current parent's own row, and only when
            // students is non-empty. user_id must be non-null for the equals call. The else branch
            // hides the line and clears its text so recycled rows do not keep it.
            if (member.user_id.equals(RenteToParent.getParentId()) && !TextUtils.isEmpty(member.students)) {
                ((GroupMembersVH) holder).tv_child.setVisibility(View.VISIBLE);
                ((GroupMembersVH) holder).tv_child.setText("孩子：" + member.students);
            } else {
                ((GroupMembersVH) holder).tv_child.setVisibility(View.GONE);
                ((GroupMembersVH) holder).tv_child.setText("");
            }

            Glide.with(mContext).load(member.user_avatar)
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.de_default_portrait)
                            .error(R.mipmap.de_default_portrait)).into(((GroupMembersVH) holder).iv_avatar);
            // duty_type "1" shows the manager mark; "3" and any other value hide it.
            if ("1".equals(member.duty_type)) {
                ((GroupMembersVH) holder).tv_manager.setVisibility(View.VISIBLE);
            } else if ("3".equals(member.duty_type)) {
                ((GroupMembersVH) holder).tv_manager.setVisibility(View.GONE);
            } else {
                ((GroupMembersVH) holder).tv_manager.setVisibility(View.GONE);
            }
            ((GroupMembersVH) holder).ll_container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the adapter position, which is one more than the member's index in
                    // mItems.
                    itemClickListener.onItemClick(((GroupMembersVH) holder).ll_container, member, position, 0);
                }
            });
        }
    }

    public void setHeadView(View headView) {
        this.headView = headView;
    }

    @Override
    public int getItemCount() {
        // Adds one row for the header, so an empty member list still yields one row.
        return mItems.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is type 0 with a header and -1 without one; every later position is type 1.
        // For example, two members and a header give positions 0, 1 and 2 with types 0, 1 and 1.
        return position == 0 && headView != null ? 0 :
                position > 0 ? 1 : -1;
    }

    private static class GroupMembersVH extends RecyclerView.ViewHolder {
        private SelectableRoundedImageView iv_avatar;
        private TextView tv_name, tv_manager, tv_child;
        private LinearLayout ll_container;

        public GroupMembersVH(View itemView) {
            super(itemView);
            iv_avatar = (SelectableRoundedImageView) itemView.findViewById(R.id.iv_avatar);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_child = (TextView) itemView.findViewById(R.id.tv_child);
            tv_manager = (TextView) itemView.findViewById(R.id.tv_manager);
            ll_container = (LinearLayout) itemView.findViewById(R.id.ll_container);
        }
    }
}
