/*
 * Fills the five views of a ChildWorkCommentViewHolder from its item view: photo, lesson, name,
 * comment date and comment text. unbind nulls the same fields again. The holder's constructor
 * starts this through ButterKnife.bind. Each lookup requires its id to exist in the comment item
 * layout, or binding fails with the field's description.
 */
package com.renteto.parents.x.homework.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChildWorkAdapter$ChildWorkCommentViewHolder$$ViewBinder<T extends com.renteto.parents.x.homework.ui.adapter.ChildWorkAdapter.ChildWorkCommentViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.childPhoto, "field 'childPhoto'");
    target.childPhoto = finder.castView(view, R.id.childPhoto, "field 'childPhoto'");
    view = finder.findRequiredView(source, R.id.workLesson, "field 'workLesson'");
    target.workLesson = finder.castView(view, R.id.workLesson, "field 'workLesson'");
    view = finder.findRequiredView(source, R.id.childName, "field 'childName'");
    target.childName = finder.castView(view, R.id.childName, "field 'childName'");
    view = finder.findRequiredView(source, R.id.commentDate, "field 'commentDate'");
    target.commentDate = finder.castView(view, R.id.commentDate, "field 'commentDate'");
    view = finder.findRequiredView(source, R.id.commentText, "field 'commentText'");
    target.commentText = finder.castView(view, R.id.commentText, "field 'commentText'");
  }

  /**
   * Nulls every bound field so the holder stops referring to the views after unbind.
   */
  @Override public void unbind(T target) {
    target.childPhoto = null;
    target.workLesson = null;
    target.childName = null;
    target.commentDate = null;
    target.commentText = null;
  }
}
