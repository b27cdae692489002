/*
 * Wires the lesson comment screen's views into a CommentOnLessonsActivity instance for
 * ButterKnife. bind looks up each view by id in the given source, casts it to the field's type and
 * stores it on the target. It also attaches debounced click listeners that send both clickable
 * views to the target's onClick. unbind sets the same thirteen fields back to null. bind must
 * therefore run before any of these fields is read, and the target must not touch them after
 * unbind.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;

/**
 * The bound T lets this binder serve the activity or any subclass, because it only touches fields
 * declared on CommentOnLessonsActivity.
 */
public class CommentOnLessonsActivity$$ViewBinder<T extends CommentOnLessonsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. findRequiredView fails with an error when the id is
    // absent from source, and the quoted description names the field, and the method where one is
    // bound, in that message.
    View view;
    view = finder.findRequiredView(source, R.id.anonymousIcon, "field 'anonymousIcon'");
    target.anonymousIcon = finder.castView(view, R.id.anonymousIcon, "field 'anonymousIcon'");
    view = finder.findRequiredView(source, R.id.anonymousComment, "field 'anonymousComment' and method 'onClick'");
    target.anonymousComment = finder.castView(view, R.id.anonymousComment, "field 'anonymousComment'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled and
    // the main thread has moved on. A fast double tap on the anonymous row therefore flips the
    // toggle only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same onClick, which tells the two views apart by view id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.commentOnLessons, "field 'commentOnLessons' and method 'onClick'");
    target.commentOnLessons = finder.castView(view, R.id.commentOnLessons, "field 'commentOnLessons'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lessonName, "field 'lessonName'");
    target.lessonName = finder.castView(view, R.id.lessonName, "field 'lessonName'");
    view = finder.findRequiredView(source, R.id.teacherName, "field 'teacherName'");
    target.teacherName = finder.castView(view, R.id.teacherName, "field 'teacherName'");
    view = finder.findRequiredView(source, R.id.lessonSession, "field 'lessonSession'");
    target.lessonSession = finder.castView(view, R.id.lessonSession, "field 'lessonSession'");
    view = finder.findRequiredView(source, R.id.campusName, "field 'campusName'");
    target.campusName = finder.castView(view, R.id.campusName, "field 'campusName'");
    view = finder.findRequiredView(source, R.id.commentContentBox, "field 'commentContentBox'");
    target.commentContentBox = finder.castView(view, R.id.commentContentBox, "field 'commentContentBox'");
    view = finder.findRequiredView(source, R.id.effectScore, "field 'effectScore'");
    target.effectScore = finder.castView(view, R.id.effectScore, "field 'effectScore'");
    view = finder.findRequiredView(source, R.id.environmentScore, "field 'environmentScore'");
    target.environmentScore = finder.castView(view, R.id.environmentScore, "field 'environmentScore'");
    view = finder.findRequiredView(source, R.id.attitudeScore, "field 'attitudeScore'");
    target.attitudeScore = finder.castView(view, R.id.attitudeScore, "field 'attitudeScore'");
    view = finder.findRequiredView(source, R.id.reCommentLayout, "field 'reCommentLayout'");
    target.reCommentLayout = finder.castView(view, R.id.reCommentLayout, "field 'reCommentLayout'");
    view = finder.findRequiredView(source, R.id.inputLimitTip, "field 'inputLimitTip'");
    target.inputLimitTip = finder.castView(view, R.id.inputLimitTip, "field 'inputLimitTip'");
  }

  @Override
  public void unbind(T target) {
    // Dropping these references releases the view hierarchy held by the activity.
    target.anonymousIcon = null;
    target.anonymousComment = null;
    target.commentOnLessons = null;
    target.lessonName = null;
    target.teacherName = null;
    target.lessonSession = null;
    target.campusName = null;
    target.commentContentBox = null;
    target.effectScore = null;
    target.environmentScore = null;
    target.attitudeScore = null;
    target.reCommentLayout = null;
    target.inputLimitTip = null;
  }
}
