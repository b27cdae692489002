/*
 * Binds a list of lesson plan entries through SimpleAdapter, using one layout for every row and
 * handing each entry with its position to CoursePlanViewHolder, which turns the position into the
 * row number.
 */
package com.renteto.parents.x.ui.timetable.adapter;

import android.view.LayoutInflater;

import com.renteto.parents.api.response.GoodsDetailResponse;
import com.renteto.parents.common.template.SimpleAdapter;
import com.renteto.parents.x.R;

import java.util.List;

public class CoursePlanAdapter extends SimpleAdapter<GoodsDetailResponse.Result.LessonPlan,CoursePlanViewHolder> {
    public CoursePlanAdapter(List<GoodsDetailResponse.Result.LessonPlan> datas) {
        super(datas);
    }

    @Override
    protected CoursePlanViewHolder createViewHolder(LayoutInflater layoutInflater, int viewType) {
        // With a null root, the layout root's own layout_ attributes have no parent to apply to
        // when inflated.
        return new CoursePlanViewHolder(layoutInflater.inflate(R.layout.widget_lesson_time_plan,null));
    }

    @Override
    protected void onBindViewHolder(CoursePlanViewHolder viewHolder, int position) {
        viewHolder.bind(getItem(position),position);
    }
}
