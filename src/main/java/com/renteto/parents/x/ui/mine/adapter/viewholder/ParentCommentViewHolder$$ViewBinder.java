/*
 * Copies twelve views from a row layout into the matching fields of a ParentCommentViewHolder, and
 * clears them again. bind looks up each view by its id in source, casts it to the field's declared
 * type and stores it on the target; unbind sets the same fields back to null.
 * ParentCommentViewHolder's constructor reaches this binder through ButterKnife.bind, so the ids
 * here must match the @Bind fields declared there.
 */
package com.renteto.parents.x.ui.mine.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.renteto.parents.x.R;

public class ParentCommentViewHolder$$ViewBinder<T extends ParentCommentViewHolder> implements ViewBinder<T> {
  /**
   * Every lookup is required: if source has no view with the id, or the view cannot be cast to the
   * field's type, the finder fails with an error that names the field by its quoted description. A
   * layout that drops one of these ids therefore fails at bind time instead of leaving a null
   * field for later. The single view local is reused for each lookup and cast pair.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.userHead, "field 'userHead'");
    target.userHead = finder.castView(view, R.id.userHead, "field 'userHead'");
    view = finder.findRequiredView(source, R.id.userName, "field 'userName'");
    target.userName = finder.castView(view, R.id.userName, "field 'userName'");
    view = finder.findRequiredView(source, R.id.commentDate, "field 'commentDate'");
    target.commentDate = finder.castView(view, R.id.commentDate, "field 'commentDate'");
    view = finder.findRequiredView(source, R.id.starLevelBar, "field 'starLevelBar'");
    target.starLevelBar = finder.castView(view, R.id.starLevelBar, "field 'starLevelBar'");
    view = finder.findRequiredView(source, R.id.lessonComment, "field 'lessonComment'");
    target.lessonComment = finder.castView(view, R.id.lessonComment, "field 'lessonComment'");
    view = finder.findRequiredView(source, R.id.teacherHead, "field 'teacherHead'");
    target.teacherHead = finder.castView(view, R.id.teacherHead, "field 'teacherHead'");
    view = finder.findRequiredView(source, R.id.lessonName, "field 'lessonName'");
    target.lessonName = finder.castView(view, R.id.lessonName, "field 'lessonName'");
    view = finder.findRequiredView(source, R.id.lessonTeacher, "field 'lessonTeacher'");
    target.lessonTeacher = finder.castView(view, R.id.lessonTeacher, "field 'lessonTeacher'");
    view = finder.findRequiredView(source, R.id.lessonChild, "field 'lessonChild'");
    target.lessonChild = finder.castView(view, R.id.lessonChild, "field 'lessonChild'");
    view = finder.findRequiredView(source, R.id.lessonDate, "field 'lessonDate'");
    target.lessonDate = finder.castView(view, R.id.lessonDate, "field 'lessonDate'");
    view = finder.findRequiredView(source, R.id.comment, "field 'comment'");
    target.comment = finder.castView(view, R.id.comment, "field 'comment'");
    view = finder.findRequiredView(source, R.id.modifyContainer, "field 'modifyContainer'");
    target.modifyContainer = finder.castView(view, R.id.modifyContainer, "field 'modifyContainer'");
  }

  /**
   * Releases the holder's references to the row's views; any code that reads these fields after
   * unbinding sees null.
   */
  @Override public void unbind(T target) {
    target.userHead = null;
    target.userName = null;
    target.commentDate = null;
    target.starLevelBar = null;
    target.lessonComment = null;
    target.teacherHead = null;
    target.lessonName = null;
    target.lessonTeacher = null;
    target.lessonChild = null;
    target.lessonDate = null;
    target.comment = null;
    target.modifyContainer = null;
  }
}
