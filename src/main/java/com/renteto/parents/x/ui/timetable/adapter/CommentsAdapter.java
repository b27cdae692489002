/*
 * Shows goods comments in a list, one CommentViewHolder per comment, filled through the holder's
 * bind with the comment and its position.
 */
package com.renteto.parents.x.ui.timetable.adapter;

import android.view.LayoutInflater;

import com.renteto.parents.api.response.GoodsCommentsResponse;
import com.renteto.parents.common.template.SimpleAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.timetable.adapter.viewholder.CommentViewHolder;

import java.util.List;

public class CommentsAdapter extends SimpleAdapter<GoodsCommentsResponse.Result.GoodsComment,CommentViewHolder> {

    public CommentsAdapter(List<GoodsCommentsResponse.Result.GoodsComment> comments) {
        super(comments);
    }

    @Override
    protected CommentViewHolder createViewHolder(LayoutInflater layoutInflater, int viewType) {
        // Inflated with a null parent, so the root layout attributes of widget_comment_detail are
        // not applied.
        return new CommentViewHolder(layoutInflater.inflate(R.layout.widget_comment_detail,null));
    }

    @Override
    protected void onBindViewHolder(CommentViewHolder commentViewHolder, int position) {
        commentViewHolder.bind(getItem(position),position);
    }
}
