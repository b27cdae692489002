/*
 * Shows a list of lesson plans as rows that display either the date or the class time, and tracks
 * one selected plan. getView lets the base adapter build and bind each row, then sets that row's
 * checked look. refreshSelectItem replaces the selection and redraws every row.
 */
package com.renteto.parents.x.ui.timetable.widget.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renteto.parents.api.response.GoodsDetailResponse;
import com.renteto.parents.common.template.SimpleAdapter;
import com.renteto.parents.x.R;

import java.util.List;

public class LessonTimeSelectorAdapter extends SimpleAdapter<GoodsDetailResponse.Result.LessonPlan,LessonTimeSelectorViewHolder>{

    private LessonTimeSelectorViewHolder.SelectorType type;
    private GoodsDetailResponse.Result.LessonPlan selectedLesson;

    public LessonTimeSelectorAdapter(List<GoodsDetailResponse.Result.LessonPlan> data, LessonTimeSelectorViewHolder.SelectorType type) {
        super(data);
        this.type = type;
        // The list must hold at least one plan, because get(0) throws on an empty list; the first
        // plan starts out selected.
        selectedLesson=data.get(0);
    }

    @Override
    protected LessonTimeSelectorViewHolder createViewHolder(LayoutInflater inflater, int position) {
        return new LessonTimeSelectorViewHolder(inflater.inflate(R.layout.widget_appoint_time,null),type);
    }

    @Override
    protected void onBindViewHolder(LessonTimeSelectorViewHolder holder, int position) {
        holder.bind(getItem(position),position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView = super.getView(position, convertView, parent);
        // The view returned by super.getView is expected to carry its holder as its tag.
        LessonTimeSelectorViewHolder holder= (LessonTimeSelectorViewHolder) itemView.getTag();
        // The checked state is set again on every getView, so a recycled row never keeps the state
        // of the plan it showed before.
        holder.refreshSelectedStatus(hasSelected(getItem(position)));
        return itemView;
    }

    /**
     * Compares by value, not identity: in Date mode every plan with the selected open_date shows
     * as checked, e.g. two plans on the same day.
     */
    private boolean hasSelected(GoodsDetailResponse.Result.LessonPlan plan){
        boolean hasSelected = false;
        switch (type){
            case Date:
                hasSelected = plan.open_date.equals(selectedLesson.open_date);
                break;
            case Time:
                hasSelected= plan.class_time.equals(selectedLesson.class_time);
                break;
        }
        return hasSelected;
    }

    public void refreshSelectItem(int position){
        selectedLesson=getItem(position);
        notifyDataSetChanged();
    }
}
