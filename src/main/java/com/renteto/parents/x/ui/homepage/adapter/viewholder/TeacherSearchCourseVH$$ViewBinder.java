/*
 * Fills the view fields of a TeacherSearchCourseVH from its item layout and clears them again.
 * bind looks up each id in the source with findRequiredView and then casts the result to the
 * field's declared type with castView. The quoted text passed with each lookup names the target
 * field, so a missing or mistyped view can be reported by that field. unbind sets the same 19
 * fields to null, so the holder must not be rebound until bind has run again.
 */
package com.renteto.parents.x.ui.homepage.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

/**
 * Generic over any T that extends TeacherSearchCourseVH, so a subclass holder reuses these same
 * assignments.
 */
public class TeacherSearchCourseVH$$ViewBinder<T extends TeacherSearchCourseVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field follows the same two steps: a required lookup by id, then a cast to the field's
    // type.
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.logo, "field 'logo'");
    target.logo = finder.castView(view, R.id.logo, "field 'logo'");
    view = finder.findRequiredView(source, R.id.saleMoney, "field 'saleMoney'");
    target.saleMoney = finder.castView(view, R.id.saleMoney, "field 'saleMoney'");
    view = finder.findRequiredView(source, R.id.originalMoney, "field 'originalMoney'");
    target.originalMoney = finder.castView(view, R.id.originalMoney, "field 'originalMoney'");
    view = finder.findRequiredView(source, R.id.unstableField, "field 'unstableField'");
    target.unstableField = finder.castView(view, R.id.unstableField, "field 'unstableField'");
    view = finder.findRequiredView(source, R.id.openDate, "field 'openDate'");
    target.openDate = finder.castView(view, R.id.openDate, "field 'openDate'");
    view = finder.findRequiredView(source, R.id.saleCounter, "field 'saleCounter'");
    target.saleCounter = finder.castView(view, R.id.saleCounter, "field 'saleCounter'");
    view = finder.findRequiredView(source, R.id.preferentialArea, "field 'preferentialArea'");
    target.preferentialArea = finder.castView(view, R.id.preferentialArea, "field 'preferentialArea'");
    view = finder.findRequiredView(source, R.id.infoArea, "field 'infoArea'");
    target.infoArea = finder.castView(view, R.id.infoArea, "field 'infoArea'");
    view = finder.findRequiredView(source, R.id.exitAnyTime, "field 'exitAnyTime'");
    target.exitAnyTime = finder.castView(view, R.id.exitAnyTime, "field 'exitAnyTime'");
    view = finder.findRequiredView(source, R.id.joinAnyTime, "field 'joinAnyTime'");
    target.joinAnyTime = finder.castView(view, R.id.joinAnyTime, "field 'joinAnyTime'");
    view = finder.findRequiredView(source, R.id.freeTrail, "field 'freeTrail'");
    target.freeTrail = finder.castView(view, R.id.freeTrail, "field 'freeTrail'");
    // The id and the field name differ here: the layout id is areaDistance but the field is
    // distanceCounter, and the message text follows the field.
    view = finder.findRequiredView(source, R.id.areaDistance, "field 'distanceCounter'");
    target.distanceCounter = finder.castView(view, R.id.areaDistance, "field 'distanceCounter'");
    view = finder.findRequiredView(source, R.id.teacherName, "field 'teacherName'");
    target.teacherName = finder.castView(view, R.id.teacherName, "field 'teacherName'");
    view = finder.findRequiredView(source, R.id.openWeekDay, "field 'openWeekDay'");
    target.openWeekDay = finder.castView(view, R.id.openWeekDay, "field 'openWeekDay'");
    view = finder.findRequiredView(source, R.id.privileges, "field 'privileges'");
    target.privileges = finder.castView(view, R.id.privileges, "field 'privileges'");
    view = finder.findRequiredView(source, R.id.logoArea, "field 'logoArea'");
    // Stored without castView because logoArea is declared as a plain View, so no narrower type
    // needs checking.
    target.logoArea = view;
    view = finder.findRequiredView(source, R.id.privilegePriceTag, "field 'privilegePriceTag'");
    target.privilegePriceTag = finder.castView(view, R.id.privilegePriceTag, "field 'privilegePriceTag'");
    view = finder.findRequiredView(source, R.id.ivClassFull, "field 'ivClassFull'");
    target.ivClassFull = finder.castView(view, R.id.ivClassFull, "field 'ivClassFull'");
  }

  /**
   * Clears every reference that bind set, one for one, so the holder no longer points at views
   * from the layout.
   */
  @Override public void unbind(T target) {
    target.name = null;
    target.logo = null;
    target.saleMoney = null;
    target.originalMoney = null;
    target.unstableField = null;
    target.openDate = null;
    target.saleCounter = null;
    target.preferentialArea = null;
    target.infoArea = null;
    target.exitAnyTime = null;
    target.joinAnyTime = null;
    target.freeTrail = null;
    target.distanceCounter = null;
    target.teacherName = null;
    target.openWeekDay = null;
    target.privileges = null;
    target.logoArea = null;
    target.privilegePriceTag = null;
    target.ivClassFull = null;
  }
}
