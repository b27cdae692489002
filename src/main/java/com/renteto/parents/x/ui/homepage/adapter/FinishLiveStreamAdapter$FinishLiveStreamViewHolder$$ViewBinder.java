/*
 * Binds the eight view fields of a finished-live-stream row holder to the views in its layout and
 * clears them again. bind must run before the holder's fields are read, and unbind drops the
 * references so the holder no longer keeps the views.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FinishLiveStreamAdapter$FinishLiveStreamViewHolder$$ViewBinder<T extends FinishLiveStreamAdapter.FinishLiveStreamViewHolder>
        implements ButterKnife.ViewBinder<T> {

    /**
     * Each field is filled in two steps. findRequiredView looks up the id in source and fails with
     * an error naming the quoted field if the view is absent. castView then casts the view to the
     * field's declared type, such as CircleImageView for imgTeacherPhoto.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.img_teacher_photo, "field 'imgTeacherPhoto'");
        target.imgTeacherPhoto = finder.castView(view, R.id.img_teacher_photo, "field 'imgTeacherPhoto'");
        view = finder.findRequiredView(source, R.id.tv_teacher_name, "field 'tvTeacherName'");
        target.tvTeacherName = finder.castView(view, R.id.tv_teacher_name, "field 'tvTeacherName'");
        view = finder.findRequiredView(source, R.id.tv_course_name, "field 'tvCourseName'");
        target.tvCourseName = finder.castView(view, R.id.tv_course_name, "field 'tvCourseName'");
        view = finder.findRequiredView(source, R.id.tv_plan_time, "field 'tvPlanTime'");
        target.tvPlanTime = finder.castView(view, R.id.tv_plan_time, "field 'tvPlanTime'");
        view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'");
        target.tvStartTime = finder.castView(view, R.id.tv_start_time, "field 'tvStartTime'");
        view = finder.findRequiredView(source, R.id.tv_see_course, "field 'tvSeeCourse'");
        target.tvSeeCourse = finder.castView(view, R.id.tv_see_course, "field 'tvSeeCourse'");
        view = finder.findRequiredView(source, R.id.tv_reture_money, "field 'tvRetureMoney'");
        target.tvRetureMoney = finder.castView(view, R.id.tv_reture_money, "field 'tvRetureMoney'");
        view = finder.findRequiredView(source, R.id.img_sign, "field 'imgSign'");
        target.imgSign = finder.castView(view, R.id.img_sign, "field 'imgSign'");
    }

    /**
     * Sets every field bound above back to null, so a field added to bind needs a matching line
     * here.
     */
    @Override public void unbind(T target) {
        target.imgTeacherPhoto = null;
        target.tvTeacherName = null;
        target.tvCourseName = null;
        target.tvPlanTime = null;
        target.tvStartTime = null;
        target.tvSeeCourse = null;
        target.tvRetureMoney = null;
        target.imgSign = null;
    }
}
