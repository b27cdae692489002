/*
 * Binds HopeArtCourseListActivity's empty-page layout, its ListView of results and its XEditText
 * search box from the ids emptyPage, swipe_target and inputBox, and clears all three on unbind.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.XEditText;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;

public class HopeArtCourseListActivity$$ViewBinder<T extends HopeArtCourseListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView fails if its id is missing from the layout, naming the field in its
    // message; castView then casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.emptyPage, "field \'emptyPage\'");
    target.emptyPage = finder.castView(view, R.id.emptyPage, "field \'emptyPage\'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field \'swipeTarget\'");
    target.swipeTarget = finder.castView(view, R.id.swipe_target, "field \'swipeTarget\'");
    view = finder.findRequiredView(source, R.id.inputBox, "field \'inputBox\'");
    target.inputBox = finder.castView(view, R.id.inputBox, "field \'inputBox\'");
  }

  @Override public void unbind(T target) {
    target.emptyPage = null;
    target.swipeTarget = null;
    target.inputBox = null;
  }
}
