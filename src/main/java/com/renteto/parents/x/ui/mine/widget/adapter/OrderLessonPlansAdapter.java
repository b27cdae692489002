/*
 * Supplies lesson-plan rows for an order, one attendance record per row. It inflates the lesson
 * layout without a parent and hands each new holder the adapter's teacher name.
 */
package com.renteto.parents.x.ui.mine.widget.adapter;

import android.view.LayoutInflater;

import com.renteto.parents.common.template.SimpleAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.api.result.Attendance;

import java.util.List;

public class OrderLessonPlansAdapter extends SimpleAdapter<Attendance, OrderLessonViewHolder> {

    private String teacherName;

    public OrderLessonPlansAdapter(List<Attendance> datas, String teacherName) {
        super(datas);
        this.teacherName=teacherName;
    }

    /**
     * Leaves teacherName null, so every holder this adapter creates receives null.
     */
    public OrderLessonPlansAdapter(List<Attendance> datas) {
        super(datas);
    }

    @Override
    protected OrderLessonViewHolder createViewHolder(LayoutInflater layoutInflater, int i) {
        return new OrderLessonViewHolder(layoutInflater.inflate(R.layout.widget_order_lesson_plan, null),teacherName);
    }

    @Override
    protected void onBindViewHolder(OrderLessonViewHolder orderLessonViewHolder, int i) {
        orderLessonViewHolder.bind(getItem(i),i);
    }
}
