/*
 * Assigns the five review-row views found by id in the source to the target's fields, casting each
 * one to its declared type. A missing or mistyped id raises an error naming the field. unbind
 * nulls the same five fields.
 */
package com.renteto.parents.x.ui.homepage.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class GoodsCommentVH$$ViewBinder<T extends com.renteto.parents.x.ui.homepage.adapter.viewholder.GoodsCommentVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.reviewerHead, "field 'reviewerHead'");
    target.reviewerHead = finder.castView(view, R.id.reviewerHead, "field 'reviewerHead'");
    view = finder.findRequiredView(source, R.id.reviewerName, "field 'reviewerName'");
    target.reviewerName = finder.castView(view, R.id.reviewerName, "field 'reviewerName'");
    view = finder.findRequiredView(source, R.id.commentDate, "field 'commentDate'");
    target.commentDate = finder.castView(view, R.id.commentDate, "field 'commentDate'");
    view = finder.findRequiredView(source, R.id.starLevelBar, "field 'starLevelBar'");
    target.starLevelBar = finder.castView(view, R.id.starLevelBar, "field 'starLevelBar'");
    view = finder.findRequiredView(source, R.id.commentContent, "field 'commentContent'");
    target.commentContent = finder.castView(view, R.id.commentContent, "field 'commentContent'");
  }

  /**
   * Mirrors bind's field list so that no view reference is left behind.
   */
  @Override public void unbind(T target) {
    target.reviewerHead = null;
    target.reviewerName = null;
    target.commentDate = null;
    target.starLevelBar = null;
    target.commentContent = null;
  }
}
