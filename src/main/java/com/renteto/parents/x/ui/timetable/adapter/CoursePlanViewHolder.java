/*
 * Shows one lesson plan row: a 1-based order number whose text size shrinks as it gains digits,
 * and a line joining open_date, the weekday and class_time. The fields are filled by ButterKnife
 * in the constructor, so bind can use them right away.
 */
package com.renteto.parents.x.ui.timetable.adapter;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.GoodsDetailResponse;
import com.renteto.parents.common.template.SimpleViewHolder;
import com.renteto.parents.x.R;

public class CoursePlanViewHolder extends SimpleViewHolder<GoodsDetailResponse.Result.LessonPlan> {
    @Bind(R.id.lessonTimePlan)
    TextView lessonTimePlan;
    @Bind(R.id.tvOrder)
    TextView tvOrder;
    public CoursePlanViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(CoursePlanViewHolder.this,itemView);
    }

    @Override
    public void bind(GoodsDetailResponse.Result.LessonPlan data, int position) {
        // 序号位数越多字号越小
        if(position<9){
            tvOrder.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
        }else if(position<99){
            tvOrder.setTextSize(TypedValue.COMPLEX_UNIT_SP,9);
        }else{
            tvOrder.setTextSize(TypedValue.COMPLEX_UNIT_SP,6);
        }
        tvOrder.setText(String.valueOf(position+1));
        // Finished lessons, is_finished "1", disable both views; the else branch re-enables them
        // because a recycled holder keeps the previous row's state.
        if("1".equals(data.is_finished)){
            lessonTimePlan.setEnabled(false);
            tvOrder.setEnabled(false);
        }else{
            tvOrder.setEnabled(true);
            lessonTimePlan.setEnabled(true);
        }
        lessonTimePlan.setText(data.open_date+"  周"+data.goods_week+"  "+data.class_time);
    }
}
