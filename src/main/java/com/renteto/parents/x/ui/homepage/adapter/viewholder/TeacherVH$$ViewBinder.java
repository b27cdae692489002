/*
 * Fills the view fields of a TeacherVH from its item layout and clears them again. For each field,
 * bind makes a required lookup by id in the source and then casts the result to the field's type,
 * passing a message that names the field. unbind sets the same ten fields back to null, so the
 * holder has to be bound again before it is used.
 */
package com.renteto.parents.x.ui.homepage.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

/**
 * Generic over T, which extends TeacherVH, so the same binder also serves subclasses.
 */
public class TeacherVH$$ViewBinder<T extends TeacherVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both calls receive the same id and field text, so an error names the field that failed.
    view = finder.findRequiredView(source, R.id.head, "field 'head'");
    target.head = finder.castView(view, R.id.head, "field 'head'");
    view = finder.findRequiredView(source, R.id.sex, "field 'sex'");
    target.sex = finder.castView(view, R.id.sex, "field 'sex'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.teachingYear, "field 'teachingYear'");
    target.teachingYear = finder.castView(view, R.id.teachingYear, "field 'teachingYear'");
    view = finder.findRequiredView(source, R.id.teacherTag1, "field 'teacherTag1'");
    target.teacherTag1 = finder.castView(view, R.id.teacherTag1, "field 'teacherTag1'");
    view = finder.findRequiredView(source, R.id.teacherTag2, "field 'teacherTag2'");
    target.teacherTag2 = finder.castView(view, R.id.teacherTag2, "field 'teacherTag2'");
    view = finder.findRequiredView(source, R.id.courses, "field 'courses'");
    target.courses = finder.castView(view, R.id.courses, "field 'courses'");
    view = finder.findRequiredView(source, R.id.introduce, "field 'introduce'");
    target.introduce = finder.castView(view, R.id.introduce, "field 'introduce'");
    view = finder.findRequiredView(source, R.id.belongCampuses, "field 'belongCampuses'");
    target.belongCampuses = finder.castView(view, R.id.belongCampuses, "field 'belongCampuses'");
    view = finder.findRequiredView(source, R.id.excellentTeacher, "field 'excellentTeacher'");
    target.excellentTeacher = finder.castView(view, R.id.excellentTeacher, "field 'excellentTeacher'");
  }

  /**
   * Clears each reference assigned in bind, dropping the holder's hold on the item views.
   */
  @Override public void unbind(T target) {
    target.head = null;
    target.sex = null;
    target.name = null;
    target.teachingYear = null;
    target.teacherTag1 = null;
    target.teacherTag2 = null;
    target.courses = null;
    target.introduce = null;
    target.belongCampuses = null;
    target.excellentTeacher = null;
  }
}
