/*
 * Copies the course counter, empty page, course list and swipe-to-load container of a
 * TeacherCoursePageFragment out of the given source into its fields, and sets them back to null on
 * unbind. bind fails through ButterKnife if any of the four ids is missing or holds a view of the
 * wrong type.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.x.R;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;

public class TeacherCoursePageFragment$$ViewBinder<T extends TeacherCoursePageFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.courseCounter, "field 'courseCounter'");
    target.courseCounter = finder.castView(view, R.id.courseCounter, "field 'courseCounter'");
    view = finder.findRequiredView(source, R.id.emptyPage, "field 'emptyPage'");
    target.emptyPage = finder.castView(view, R.id.emptyPage, "field 'emptyPage'");
    // The RecyclerView is looked up under swipe_target but stored in the field courses.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'courses'");
    target.courses = finder.castView(view, R.id.swipe_target, "field 'courses'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
  }

  @Override public void unbind(T target) {
    // Each field set in bind is cleared here.
    target.courseCounter = null;
    target.emptyPage = null;
    target.courses = null;
    target.swipeToLoadLayout = null;
  }
}
