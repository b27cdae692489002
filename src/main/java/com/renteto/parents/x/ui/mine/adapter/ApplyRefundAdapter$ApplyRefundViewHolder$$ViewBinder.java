/*
 * Binds the row views of ApplyRefundAdapter.ApplyRefundViewHolder and releases them again. bind
 * looks up seven views by id in the given source and casts each one into the matching holder
 * field. unbind clears the same seven fields.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class ApplyRefundAdapter$ApplyRefundViewHolder$$ViewBinder<T extends ApplyRefundAdapter.ApplyRefundViewHolder> implements ButterKnife.ViewBinder<T> {
  public ApplyRefundAdapter$ApplyRefundViewHolder$$ViewBinder() {
  }

  /**
   * Each field takes two steps: findRequiredView gets the view for the id, and castView turns it
   * into the field's type. The quoted field name is the text ButterKnife uses in its error when
   * the id is absent or the type does not match.
   */
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View)finder.findRequiredView(source, R.id.ivCourse, "field \'ivCourse\'");
    target.ivCourse = (ImageView)finder.castView(view, R.id.ivCourse, "field \'ivCourse\'");
    view = (View)finder.findRequiredView(source, R.id.tvTeacherName, "field \'tvTeacherName\'");
    target.tvTeacherName = (TextView)finder.castView(view, R.id.tvTeacherName, "field \'tvTeacherName\'");
    view = (View)finder.findRequiredView(source, R.id.tvCourseTitle, "field \'tvCourseTitle\'");
    target.tvCourseTitle = (TextView)finder.castView(view, R.id.tvCourseTitle, "field \'tvCourseTitle\'");
    view = (View)finder.findRequiredView(source, R.id.tvChildName, "field \'tvChildName\'");
    target.tvChildName = (TextView)finder.castView(view, R.id.tvChildName, "field \'tvChildName\'");
    view = (View)finder.findRequiredView(source, R.id.tvCourseData, "field \'tvCourseData\'");
    target.tvCourseData = (TextView)finder.castView(view, R.id.tvCourseData, "field \'tvCourseData\'");
    view = (View)finder.findRequiredView(source, R.id.tvLessonPrice, "field \'tvLessonPrice\'");
    target.tvLessonPrice = (TextView)finder.castView(view, R.id.tvLessonPrice, "field \'tvLessonPrice\'");
    view = (View)finder.findRequiredView(source, R.id.itemLayout, "field \'itemLayout\'");
    target.itemLayout = (LinearLayout)finder.castView(view, R.id.itemLayout, "field \'itemLayout\'");
  }

  /**
   * Clears every field set in bind, so the holder no longer holds references to the row's views.
   */
  @Override
  public void unbind(T target) {
    target.ivCourse = null;
    target.tvTeacherName = null;
    target.tvCourseTitle = null;
    target.tvChildName = null;
    target.tvCourseData = null;
    target.tvLessonPrice = null;
    target.itemLayout = null;
  }
}
