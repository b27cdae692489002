/*
 * Holds the footer views of a course package list as public fields, so the adapter can set them
 * directly.
 */
package com.renteto.parents.x.ui.timetable.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.CarouseButton;

public class CoursePackageFootHolder extends RecyclerView.ViewHolder {
    public TextView tv_package_cost;
    public TextView tv_favourable_price;
    public CarouseButton btn_add_shoppingcar;


    public CoursePackageFootHolder(View itemView) {
        super(itemView);
        initHeadView(itemView);
    }

    /**
     * Looks up each view once by id. An id missing from the layout leaves its field null, and a
     * view of another type fails the cast while the holder is built.
     */
    public void initHeadView(View itemView){
        tv_package_cost = (TextView) itemView.findViewById(R.id.tv_package_cost);
        tv_favourable_price = (TextView) itemView.findViewById(R.id.tv_favourable_price);
        btn_add_shoppingcar = (CarouseButton) itemView.findViewById(R.id.btn_add_shoppingcar);
    }
}
