/*
 * Binds the four text views of OrderLessonViewHolder by id. For the open date, period, teacher and
 * finish status views, bind finds the required view in the source and casts it into the matching
 * field. unbind sets all four fields back to null so the holder keeps no references to the views.
 */
package com.renteto.parents.x.ui.mine.widget.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class OrderLessonViewHolder$$ViewBinder<T extends OrderLessonViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lessonOpenDate, "field 'lessonOpenDate'");
        target.lessonOpenDate = finder.castView(view, R.id.lessonOpenDate, "field 'lessonOpenDate'");
        view = finder.findRequiredView(source, R.id.lessonPeriod, "field 'lessonPeriod'");
        target.lessonPeriod = finder.castView(view, R.id.lessonPeriod, "field 'lessonPeriod'");
        view = finder.findRequiredView(source, R.id.lessonTeacher, "field 'lessonTeacher'");
        target.lessonTeacher = finder.castView(view, R.id.lessonTeacher, "field 'lessonTeacher'");
        view = finder.findRequiredView(source, R.id.finishStatus, "field 'finishStatus'");
        target.finishStatus = finder.castView(view, R.id.finishStatus, "field 'finishStatus'");
    }

    @Override
    public void unbind(T target) {
        target.lessonOpenDate = null;
        target.lessonPeriod = null;
        target.lessonTeacher = null;
        target.finishStatus = null;
    }
}
