/*
 * Finds each view of a teacher row by id in the source, casts it to its field's type and assigns
 * it to the target. If an id is missing or has the wrong type, the error names that field. unbind
 * sets the same six fields back to null.
 */
package com.renteto.parents.x.ui.homepage.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class CampusTeacherVH$$ViewBinder<T extends com.renteto.parents.x.ui.homepage.adapter.viewholder.CampusTeacherVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head, "field 'head'");
    target.head = finder.castView(view, R.id.head, "field 'head'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.teachYearAndCommentCounter, "field 'teachYearAndCommentCounter'");
    target.teachYearAndCommentCounter = finder.castView(view, R.id.teachYearAndCommentCounter, "field 'teachYearAndCommentCounter'");
    view = finder.findRequiredView(source, R.id.courses, "field 'courses'");
    target.courses = finder.castView(view, R.id.courses, "field 'courses'");
    view = finder.findRequiredView(source, R.id.introduce, "field 'introduce'");
    target.introduce = finder.castView(view, R.id.introduce, "field 'introduce'");
    view = finder.findRequiredView(source, R.id.starLevelBar, "field 'starLevelBar'");
    target.starLevelBar = finder.castView(view, R.id.starLevelBar, "field 'starLevelBar'");
  }

  /**
   * Drops the holder's view references; the holder must be bound again before its fields are used.
   */
  @Override public void unbind(T target) {
    target.head = null;
    target.name = null;
    target.teachYearAndCommentCounter = null;
    target.courses = null;
    target.introduce = null;
    target.starLevelBar = null;
  }
}
