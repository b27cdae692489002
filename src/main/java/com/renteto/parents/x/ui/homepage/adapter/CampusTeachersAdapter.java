/*
 * Shows campus teachers in a RecyclerView. Each row is inflated from widget_campus_teacher into a
 * CampusTeacherVH and bound with the teacher at that position. A row click reports that teacher to
 * the listener, which is set separately through setOnItemClickListener. appendRefresh adds further
 * pages of teachers and redraws the whole list.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renteto.parents.api.response.TeachersResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.viewholder.CampusTeacherVH;

import java.util.List;

public class CampusTeachersAdapter extends RecyclerView.Adapter<CampusTeacherVH> {

    private List<TeachersResponse.Result.Teacher> teachers;
    /**
     * Optional listener; when it is null, clicks do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public CampusTeachersAdapter(List<TeachersResponse.Result.Teacher> teachers) {
        this.teachers = teachers;
    }

    @Override
    public CampusTeacherVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CampusTeacherVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_campus_teacher, null));
    }

    @Override
    public void onBindViewHolder(CampusTeacherVH holder, final int position) {
        holder.bind(teachers.get(position), position);
        // The click handler captures the position at bind time and reads the teacher from the list
        // only when the click happens.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClicked(teachers.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return teachers == null ? 0 : teachers.size();
    }

    /**
     * 添加新数据
     */
    public void appendRefresh(List<TeachersResponse.Result.Teacher> dataList) {
        // When there is no list yet, the given list itself is adopted, so later appends add to
        // that caller's list. Otherwise the items are added to the existing list.
        if (teachers == null) {
            teachers = dataList;
        } else {
            teachers.addAll(dataList);
        }
        // Redraws every row, because the exact inserted range is not reported.
        notifyDataSetChanged();
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClicked(TeachersResponse.Result.Teacher dataEntity);
    }
}
