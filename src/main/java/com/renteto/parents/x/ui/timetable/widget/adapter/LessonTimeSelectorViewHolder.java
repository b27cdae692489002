/*
 * Holds one selector row, a check box plus a checkable text, and fills the text from a lesson plan
 * by the row's type: the open date for Date, the class time for Time. The selected state is drawn
 * separately through refreshSelectedStatus, which the adapter calls after each bind.
 */
package com.renteto.parents.x.ui.timetable.widget.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CheckedTextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.GoodsDetailResponse;
import com.renteto.parents.common.template.SimpleViewHolder;
import com.renteto.parents.x.R;

public class LessonTimeSelectorViewHolder extends SimpleViewHolder<GoodsDetailResponse.Result.LessonPlan>{

    public enum  SelectorType{Date,Time}
    @Bind(R.id.checker) CheckBox checker;
    @Bind(R.id.time) CheckedTextView time;
    private SelectorType type;

    public LessonTimeSelectorViewHolder(View itemView,SelectorType type) {
        super(itemView);
        ButterKnife.bind(this,itemView);
        this.type=type;
    }

    @Override
    public void bind(GoodsDetailResponse.Result.LessonPlan data,int position) {
        switch (type){
            case Date:
                time.setText(data.open_date);
                break;
            case Time:
                time.setText(data.class_time);
        }
    }

    /**
     * Both views are set together so the box and the text always agree.
     */
    public void refreshSelectedStatus(boolean hasSelected){
        checker.setChecked(hasSelected);
        time.setChecked(hasSelected);
    }
}
