/*
 * Holds the views of one course row in a course package list. They are looked up by id once in the
 * constructor and exposed as public fields for the adapter to fill, and the holder itself sets no
 * data.
 */
package com.renteto.parents.x.ui.timetable.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renteto.parents.x.R;

public class CoursePackageItemHolder extends RecyclerView.ViewHolder {
    public LinearLayout ll_course_item;
    public TextView  tv_course_item_time;
    public TextView tv_course_item_title,tv_course_item_address,tv_course_price_item,tv_course_price_school_item;
    public TextView tv_distance_from;
    /**
     * tv_free_listen, like tv_moment_quit and tv_moment_join, is typed as ImageView. The layout
     * view with that id must therefore be an image view, or the cast fails.
     */
    public ImageView iv_course_item,tv_free_listen;
    public TextView tv_course_lesson_time,tv_lesson_state,tv_course_sign_count_item;
    public ImageView tv_moment_quit,tv_moment_join;
    public ImageView ivClassFull;

    public CoursePackageItemHolder(View itemView) {
        super(itemView);
        initHeadView(itemView);
    }

    /**
     * Casts every lookup to its field's declared type. A missing id leaves that field null, and a
     * view of another type throws ClassCastException while the holder is built. Each lookup is
     * independent, so their order does not matter.
     */
    public void initHeadView(View itemView){
        ivClassFull = (ImageView) itemView.findViewById(R.id.ivClassFull);
        tv_course_lesson_time = (TextView) itemView.findViewById(R.id.tv_course_lesson_time);
        tv_lesson_state = (TextView) itemView.findViewById(R.id.tv_lesson_state);
        tv_course_item_title = (TextView) itemView.findViewById(R.id.tv_course_item_title);
        tv_course_item_address = (TextView) itemView.findViewById(R.id.tv_course_item_address);
        tv_course_item_time = (TextView) itemView.findViewById(R.id.tv_course_item_time);
        tv_course_price_item = (TextView) itemView.findViewById(R.id.tv_course_price_item);
        tv_course_price_school_item = (TextView) itemView.findViewById(R.id.tv_course_price_school_item);
        tv_distance_from = (TextView) itemView.findViewById(R.id.tv_distance_from);
        iv_course_item = (ImageView) itemView.findViewById(R.id.iv_course_item);
        ll_course_item = (LinearLayout) itemView.findViewById(R.id.ll_course_item);
        tv_course_sign_count_item = (TextView) itemView.findViewById(R.id.tv_course_sign_count_item);
        tv_moment_quit = (ImageView)itemView.findViewById(R.id.tv_moment_quit);
        tv_moment_join = (ImageView)itemView.findViewById(R.id.tv_moment_join);
        tv_free_listen = (ImageView) itemView.findViewById(R.id.tv_free_listen);
    }
}
