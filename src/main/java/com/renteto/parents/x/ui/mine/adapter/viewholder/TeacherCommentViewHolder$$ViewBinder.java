/*
 * Connects the twelve views of a teacher-comment card, including an image view and a RatingView,
 * to the TeacherCommentViewHolder fields through ButterKnife. It fills them by layout id during
 * bind and sets every one back to null during unbind.
 */
package com.renteto.parents.x.ui.mine.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class TeacherCommentViewHolder$$ViewBinder<T extends com.renteto.parents.x.ui.mine.adapter.viewholder.TeacherCommentViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.teacherHead, "field 'teacherHead'");
    target.teacherHead = finder.castView(view, R.id.teacherHead, "field 'teacherHead'");
    view = finder.findRequiredView(source, R.id.teacherName, "field 'teacherName'");
    target.teacherName = finder.castView(view, R.id.teacherName, "field 'teacherName'");
    view = finder.findRequiredView(source, R.id.commentStatus, "field 'commentStatus'");
    target.commentStatus = finder.castView(view, R.id.commentStatus, "field 'commentStatus'");
    view = finder.findRequiredView(source, R.id.commentDate, "field 'commentDate'");
    target.commentDate = finder.castView(view, R.id.commentDate, "field 'commentDate'");
    view = finder.findRequiredView(source, R.id.lessonComment, "field 'lessonComment'");
    target.lessonComment = finder.castView(view, R.id.lessonComment, "field 'lessonComment'");
    view = finder.findRequiredView(source, R.id.childHead, "field 'childHead'");
    target.childHead = finder.castView(view, R.id.childHead, "field 'childHead'");
    view = finder.findRequiredView(source, R.id.lessonChild, "field 'lessonChild'");
    target.lessonChild = finder.castView(view, R.id.lessonChild, "field 'lessonChild'");
    view = finder.findRequiredView(source, R.id.lessonName, "field 'lessonName'");
    target.lessonName = finder.castView(view, R.id.lessonName, "field 'lessonName'");
    // castView takes on the field's declared type. If the ratingView field or the layout element
    // changes class, the two must still match, or a cast exception is thrown.
    view = finder.findRequiredView(source, R.id.ratingView, "field 'ratingView'");
    target.ratingView = finder.castView(view, R.id.ratingView, "field 'ratingView'");
    view = finder.findRequiredView(source, R.id.score, "field 'score'");
    target.score = finder.castView(view, R.id.score, "field 'score'");
    view = finder.findRequiredView(source, R.id.highPoint, "field 'highPoint'");
    target.highPoint = finder.castView(view, R.id.highPoint, "field 'highPoint'");
    view = finder.findRequiredView(source, R.id.needsImprovement, "field 'needsImprovement'");
    target.needsImprovement = finder.castView(view, R.id.needsImprovement, "field 'needsImprovement'");
  }

  @Override
  public void unbind(T target) {
    target.teacherHead = null;
    target.teacherName = null;
    target.commentStatus = null;
    target.commentDate = null;
    target.lessonComment = null;
    target.childHead = null;
    target.lessonChild = null;
    target.lessonName = null;
    target.ratingView = null;
    target.score = null;
    target.highPoint = null;
    target.needsImprovement = null;
  }
}
