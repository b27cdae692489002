/*
 * Connects the eight views of HotGoodsViewHolder to their ids with ButterKnife. bind finds each
 * required view under the source, casts it to the field's type and assigns it. unbind resets the
 * same fields to null.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class HopeArtCourseMainAdapter$HotGoodsViewHolder$$ViewBinder<T extends HopeArtCourseMainAdapter.HotGoodsViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id makes findRequiredView fail with the quoted field name, so every id here
        // must exist in the row layout the holder is built from.
        view = finder.findRequiredView(source, R.id.ivTeacherPhoto, "field 'ivTeacherPhoto'");
        // castView fails if the view under this id is not an ImageView; each of the seven casts
        // that follow requires a TextView instead.
        target.ivTeacherPhoto = (ImageView) finder.castView(view, R.id.ivTeacherPhoto, "field 'ivTeacherPhoto'");
        view = finder.findRequiredView(source, R.id.tvLessonTeacher, "field 'tvLessonTeacher'");
        target.tvLessonTeacher = (TextView) finder.castView(view, R.id.tvLessonTeacher, "field 'tvLessonTeacher'");
        view = finder.findRequiredView(source, R.id.tvCourseName, "field 'tvCourseName'");
        target.tvCourseName = (TextView) finder.castView(view, R.id.tvCourseName, "field 'tvCourseName'");
        view = finder.findRequiredView(source, R.id.tvCourseDate, "field 'tvCourseDate'");
        target.tvCourseDate = (TextView) finder.castView(view, R.id.tvCourseDate, "field 'tvCourseDate'");
        view = finder.findRequiredView(source, R.id.tvCoursePrice, "field 'tvCoursePrice'");
        target.tvCoursePrice = (TextView) finder.castView(view, R.id.tvCoursePrice, "field 'tvCoursePrice'");
        view = finder.findRequiredView(source, R.id.tvCourseLocation, "field 'tvCourseLocation'");
        target.tvCourseLocation = (TextView) finder.castView(view, R.id.tvCourseLocation, "field 'tvCourseLocation'");
        view = finder.findRequiredView(source, R.id.tvCourseCount, "field 'tvCourseCount'");
        target.tvCourseCount = (TextView) finder.castView(view, R.id.tvCourseCount, "field 'tvCourseCount'");
        view = finder.findRequiredView(source, R.id.tvCourseOverplus, "field 'tvCourseOverplus'");
        target.tvCourseOverplus = (TextView) finder.castView(view, R.id.tvCourseOverplus, "field 'tvCourseOverplus'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields stops the holder from keeping the item views reachable after
        // unbinding. Each field set in bind has a matching null here.
        target.ivTeacherPhoto = null;
        target.tvLessonTeacher = null;
        target.tvCourseName = null;
        target.tvCourseDate = null;
        target.tvCoursePrice = null;
        target.tvCourseLocation = null;
        target.tvCourseCount = null;
        target.tvCourseOverplus = null;
    }

}
