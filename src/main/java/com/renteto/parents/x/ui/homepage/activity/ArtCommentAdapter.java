/*
 * Renders each comment on a work as a row with the commenter's avatar and text. onCreate inflates
 * item_art_comment, and the ViewHolder binds its two views through ButterKnife. onBind fills them
 * from one CommentWorkBean. Items come from the base adapter's refresh, which ArtCommentActivity
 * calls with each work's comment list.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.ArtCollectionResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.bumptech.glide.request.RequestOptions;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

/**
 * 评论
 */

public class ArtCommentAdapter extends BaseRecyclerAdapter<ArtCollectionResponse.ResultBean.DataBean.CommentWorkBean> {
    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_art_comment, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, ArtCollectionResponse.ResultBean.DataBean.CommentWorkBean data) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // Joins user_name and content with no separator, so "A" and "good" show as "Agood".
        holder.tv_comment.setText(data.user_name+data.content);
        // Loads the avatar with the application context, and ic_default_child appears if the load
        // fails.
        GlideUtil.load(ParentApplication.getContext(),data.avatar,holder.iv_teacher,new RequestOptions().error(R.mipmap.ic_default_child));
    }

    class ViewHolder extends Holder {
        @Bind(R.id.iv_teacher)
        ImageView iv_teacher;
        @Bind(R.id.tv_comment)
        TextView tv_comment;


        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the two @Bind fields through the generated
            // ArtCommentAdapter$ViewHolder$$ViewBinder.
            ButterKnife.bind(this,itemView);
        }
    }
}
