/*
 * Renders Groups entries as clickable rows with an avatar, a name and a type label. Taps go to the
 * item click listener held by BaseRecyclerAdapter, along with the tapped Groups object and its
 * position.
 */
package com.renteto.parents.x.im.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renteto.parents.api.dao.Groups;
import com.renteto.parents.x.R;
import com.renteto.parents.x.im.widget.SelectableRoundedImageView;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class GroupListAdapter extends BaseRecyclerAdapter<Groups> {
    public GroupListAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GroupListVH(LayoutInflater.from(mContext).inflate(R.layout.item_group_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof GroupListVH) {
            final Groups groups = mItems.get(position);
            ((GroupListVH) holder).tv_group_name.setText(groups.group_name);
            // Loads through the application context, so the request is not tied to the hosting
            // activity's lifecycle. The default group image covers both loading and failure.
            Glide.with(ParentApplication.getContext()).load(groups.group_avatar)
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.default_groups)
                            .error(R.mipmap.default_groups))
                    .into(((GroupListVH) holder).iv_avatar);

            // Type "1" shows 内部 and "2" shows 班级; every other value, null included, hides the
            // label. Each branch sets visibility because a recycled row may still show the
            // previous group's label.
            if ("1".equals(groups.type)) {
                ((GroupListVH) holder).tv_type_mark.setVisibility(View.VISIBLE);
                ((GroupListVH) holder).tv_type_mark.setText("内部");
            } else if ("2".equals(groups.type)) {
                ((GroupListVH) holder).tv_type_mark.setVisibility(View.VISIBLE);
                ((GroupListVH) holder).tv_type_mark.setText("班级");
            } else {
                ((GroupListVH) holder).tv_type_mark.setVisibility(View.GONE);
            }
            ((GroupListVH) holder).ll_container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.onItemClick(((GroupListVH) holder).ll_container, groups, position, 0);
                }
            });
        }
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    private class GroupListVH extends RecyclerView.ViewHolder {
        private SelectableRoundedImageView iv_avatar;
        private TextView tv_group_name, tv_type_mark;
        private LinearLayout ll_container;

        public GroupListVH(View itemView) {
            super(itemView);
            iv_avatar = (SelectableRoundedImageView) itemView.findViewById(R.id.iv_avatar);
            tv_group_name = (TextView) itemView.findViewById(R.id.tv_group_name);
            tv_type_mark = (TextView) itemView.findViewById(R.id.tv_type_mark);
            ll_container = (LinearLayout) itemView.findViewById(R.id.ll_container);
        }
    }
}
