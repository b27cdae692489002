/*
 * Lists a teacher's courses. Each row is a TeacherCourseVH bound to the course at its position
 * with a false flag, and a click on the row forwards that course and position to the optional item
 * click callback.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.LayoutInflater;
import android.view.View;

import com.renteto.parents.api.response.GoodsResponse;
import com.renteto.parents.common.template.rv.SimpleRVAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.viewholder.TeacherCourseVH;

import java.util.List;

public class TeacherCourseAdapter extends SimpleRVAdapter<GoodsResponse.Result.Goods, TeacherCourseVH> {

    private OnItemClickCallback<GoodsResponse.Result.Goods> onItemClickCallback;
    private Callback callback;


    public TeacherCourseAdapter(List<GoodsResponse.Result.Goods> dataList, OnItemClickCallback<GoodsResponse.Result.Goods> onItemClickCallbac,Callback callback) {
        super(dataList);
        this.onItemClickCallback = onItemClickCallbac;
        this.callback = callback;
    }

    @Override
    protected TeacherCourseVH onCreateViewHolder(LayoutInflater inflater, int viewType) {
        return new TeacherCourseVH(inflater.inflate(R.layout.widget_teacher_course, null));
    }

    @Override
    public void onBindViewHolder(final TeacherCourseVH holder, final int position) {
        holder.bind(getItem(position), position, false);
        // A new listener replaces the previous one on each bind, so a reused row reports its
        // current position; a null callback makes the click do nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickCallback != null) {
                    onItemClickCallback.onItemClicked(getItem(position), position);
                }
            }
        });

    }


    /**
     * Handler type stored from the constructor's third argument.
     */
    public interface Callback {
        void onSign(GoodsResponse.Result.Goods goods);
    }
}
