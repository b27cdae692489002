/*
 * Fills the four views of a ChildWorkViewHolder from its item view: photo, lesson, child name and
 * date. unbind clears them again. The holder's constructor starts this through ButterKnife.bind.
 * Each id must exist in the plain work item layout.
 */
package com.renteto.parents.x.homework.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChildWorkAdapter$ChildWorkViewHolder$$ViewBinder<T extends com.renteto.parents.x.homework.ui.adapter.ChildWorkAdapter.ChildWorkViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.childPhoto, "field 'childPhoto'");
    target.childPhoto = finder.castView(view, R.id.childPhoto, "field 'childPhoto'");
    view = finder.findRequiredView(source, R.id.workLesson, "field 'workLesson'");
    target.workLesson = finder.castView(view, R.id.workLesson, "field 'workLesson'");
    view = finder.findRequiredView(source, R.id.childName, "field 'childName'");
    target.childName = finder.castView(view, R.id.childName, "field 'childName'");
    view = finder.findRequiredView(source, R.id.workdate, "field 'workdate'");
    target.workdate = finder.castView(view, R.id.workdate, "field 'workdate'");
  }

  /**
   * Resets all four fields to null, matching the set that bind filled.
   */
  @Override public void unbind(T target) {
    target.childPhoto = null;
    target.workLesson = null;
    target.childName = null;
    target.workdate = null;
  }
}
