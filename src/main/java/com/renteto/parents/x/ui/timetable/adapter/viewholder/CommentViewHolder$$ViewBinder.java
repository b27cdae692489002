/*
 * Connects the views of a comment row to a CommentViewHolder through ButterKnife's Finder. bind
 * calls findRequiredView for each id and castView to the field's type, and the quoted text names
 * the field in the error raised when a view is missing or of another type. unbind sets the same
 * nine fields back to null, so the holder stops referencing the views.
 */
package com.renteto.parents.x.ui.timetable.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class CommentViewHolder$$ViewBinder<T extends CommentViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.reviewerHead, "field 'reviewerHead'");
    target.reviewerHead = finder.castView(view, R.id.reviewerHead, "field 'reviewerHead'");
    view = finder.findRequiredView(source, R.id.reviewerName, "field 'reviewerName'");
    target.reviewerName = finder.castView(view, R.id.reviewerName, "field 'reviewerName'");
    view = finder.findRequiredView(source, R.id.reviewDate, "field 'reviewDate'");
    target.reviewDate = finder.castView(view, R.id.reviewDate, "field 'reviewDate'");
    // firstDivider and normalDivider are declared as plain View, so the found view is assigned
    // directly with no castView.
    view = finder.findRequiredView(source, R.id.firstDivider, "field 'firstDivider'");
    target.firstDivider = view;
    view = finder.findRequiredView(source, R.id.commentChecker, "field 'commentChecker'");
    target.commentChecker = finder.castView(view, R.id.commentChecker, "field 'commentChecker'");
    view = finder.findRequiredView(source, R.id.normalDivider, "field 'normalDivider'");
    target.normalDivider = view;
    view = finder.findRequiredView(source, R.id.commentTargetName, "field 'commentTargetName'");
    target.commentTargetName = finder.castView(view, R.id.commentTargetName, "field 'commentTargetName'");
    view = finder.findRequiredView(source, R.id.starLevel, "field 'starLevel'");
    target.starLevel = finder.castView(view, R.id.starLevel, "field 'starLevel'");
    view = finder.findRequiredView(source, R.id.commentContent, "field 'commentContent'");
    target.commentContent = finder.castView(view, R.id.commentContent, "field 'commentContent'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind set, including both dividers.
    target.reviewerHead = null;
    target.reviewerName = null;
    target.reviewDate = null;
    target.firstDivider = null;
    target.commentChecker = null;
    target.normalDivider = null;
    target.commentTargetName = null;
    target.starLevel = null;
    target.commentContent = null;
  }
}
