/*
 * Holds the two header text views of a course package list, found by id once when the holder is
 * created, for the adapter to fill.
 */
package com.renteto.parents.x.ui.timetable.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.renteto.parents.x.R;

public class CoursePackageHeadHolder extends RecyclerView.ViewHolder {
    public TextView tv_course_package_name,tv_course_package_time;

    public CoursePackageHeadHolder(View itemView) {
        super(itemView);
        initHeadView(itemView);
    }

    /**
     * A missing id leaves its field null, and nothing here checks for that before the adapter uses
     * it.
     */
    public void initHeadView(View itemView){
        tv_course_package_name = (TextView) itemView.findViewById(R.id.tv_course_package_name);
        tv_course_package_time = (TextView) itemView.findViewById(R.id.tv_course_package_time);
    }
}
