/*
 * Wires the seven views of a recommended-course row into a HotGoodsViewHolder and clears them on
 * unbind. Each id is looked up in the source row, cast to the holder field's type and assigned;
 * unbind nulls exactly the fields bind set. The ids checked here must match both the holder's
 * @Bind annotations and the row layout the adapter inflates.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class HotGoodsAdapter$HotGoodsViewHolder$$ViewBinder<T extends HotGoodsAdapter.HotGoodsViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ivRecommendedCourses, "field 'ivRecommendedCourses'");
        // castView fails with the field description if the found view is not of the field's type,
        // for example a text view under an id bound to an ImageView field.
        target.ivRecommendedCourses = finder.castView(view, R.id.ivRecommendedCourses, "field 'ivRecommendedCourses'");
        view = finder.findRequiredView(source, R.id.tvLessonTeacher, "field 'tvLessonTeacher'");
        target.tvLessonTeacher = finder.castView(view, R.id.tvLessonTeacher, "field 'tvLessonTeacher'");
        view = finder.findRequiredView(source, R.id.tvCourseName, "field 'tvCourseName'");
        target.tvCourseName = finder.castView(view, R.id.tvCourseName, "field 'tvCourseName'");
        view = finder.findRequiredView(source, R.id.tvCourseDate, "field 'tvCourseDate'");
        target.tvCourseDate = finder.castView(view, R.id.tvCourseDate, "field 'tvCourseDate'");
        view = finder.findRequiredView(source, R.id.tvCoursePrice, "field 'tvCoursePrice'");
        target.tvCoursePrice = finder.castView(view, R.id.tvCoursePrice, "field 'tvCoursePrice'");
        view = finder.findRequiredView(source, R.id.tvCourseLocation, "field 'tvCourseLocation'");
        target.tvCourseLocation = finder.castView(view, R.id.tvCourseLocation, "field 'tvCourseLocation'");
        view = finder.findRequiredView(source, R.id.ivTipStatus, "field 'ivTipStatus'");
        target.ivTipStatus = finder.castView(view, R.id.ivTipStatus, "field 'ivTipStatus'");
    }

    @Override
    public void unbind(T target) {
        // Dropping these references lets the row views be collected even if the holder object
        // outlives them.
        target.ivRecommendedCourses = null;
        target.tvLessonTeacher = null;
        target.tvCourseName = null;
        target.tvCourseDate = null;
        target.tvCoursePrice = null;
        target.tvCourseLocation = null;
        target.ivTipStatus = null;
    }
}
