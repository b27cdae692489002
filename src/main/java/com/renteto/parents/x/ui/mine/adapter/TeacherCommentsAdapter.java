/*
 * Shows teacher comments in a RecyclerView through SimpleRVAdapter. One widget_teacher_comment
 * view is inflated per holder, and TeacherCommentViewHolder fills it from the item and its
 * position.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.view.LayoutInflater;

import com.renteto.parents.api.response.TeacherCommentsResponse;
import com.renteto.parents.common.template.rv.SimpleRVAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.adapter.viewholder.TeacherCommentViewHolder;

import java.util.List;

public class TeacherCommentsAdapter extends SimpleRVAdapter<TeacherCommentsResponse.Result.TeacherComment, TeacherCommentViewHolder> {
    public TeacherCommentsAdapter(List<TeacherCommentsResponse.Result.TeacherComment> datas) {
        super(datas);
    }

    @Override
    protected TeacherCommentViewHolder onCreateViewHolder(LayoutInflater layoutInflater, int viewType) {
        // With a null root the inflater ignores the layout_ attributes on the layout's top
        // element.
        return new TeacherCommentViewHolder(layoutInflater.inflate(R.layout.widget_teacher_comment, null));
    }

    @Override
    public void onBindViewHolder(TeacherCommentViewHolder holder, int position) {
        holder.bind(getItem(position), position);
    }
}
