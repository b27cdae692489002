/*
 * Shows parent comments in a list, one widget_parent_comment view per item. The item list goes to
 * SimpleRVAdapter and the Callback stays here. Each bind passes the item, that Callback and the
 * item's position to ParentCommentViewHolder.bind, which is left to use the Callback.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.view.LayoutInflater;

import com.renteto.parents.api.response.ParentCommentsResponse;
import com.renteto.parents.common.template.rv.SimpleRVAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.adapter.viewholder.ParentCommentViewHolder;

import java.util.List;

public class ParentCommentsAdapter extends SimpleRVAdapter<ParentCommentsResponse.Result.ParentComment,ParentCommentViewHolder>{
    private Callback callback;

    public ParentCommentsAdapter(List<ParentCommentsResponse.Result.ParentComment> dataList,Callback callback) {
        super(dataList);
        this.callback=callback;
    }

    @Override
    protected ParentCommentViewHolder onCreateViewHolder(LayoutInflater layoutInflater, int viewType) {
        // The view is inflated with a null parent, so the root layout parameters in the XML are
        // not applied.
        return new ParentCommentViewHolder(layoutInflater.inflate(R.layout.widget_parent_comment,null));
    }

    @Override
    public void onBindViewHolder(ParentCommentViewHolder holder, int position) {
        // Every row gets the same Callback instance given to the constructor.
        holder.bind(getItem(position),callback,position);
    }

    public interface Callback{
        void onReComment(ParentCommentsResponse.Result.ParentComment parentComment);
    }
}
