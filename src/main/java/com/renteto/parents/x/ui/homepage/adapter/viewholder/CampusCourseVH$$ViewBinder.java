/*
 * Looks up every view of a course row by id in the source and stores each one in the matching
 * field of the target holder. bind and unbind work as a pair. bind casts each view to the type its
 * field declares, and unbind drops the same nineteen references. A layout that lacks any of these
 * ids, or holds the wrong view type under one, fails as soon as bind runs. So the holder's fields
 * are either all set or the bind throws.
 */
package com.renteto.parents.x.ui.homepage.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class CampusCourseVH$$ViewBinder<T extends com.renteto.parents.x.ui.homepage.adapter.viewholder.CampusCourseVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.logo, "field 'logo'");
    target.logo = finder.castView(view, R.id.logo, "field 'logo'");
    view = finder.findRequiredView(source, R.id.panicBuyTag, "field 'panicBuyTag'");
    target.panicBuyTag = finder.castView(view, R.id.panicBuyTag, "field 'panicBuyTag'");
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
    // extras is assigned without castView because its field is a plain View, so any view type
    // under this id is accepted; stamp at the end is handled the same way.
    view = finder.findRequiredView(source, R.id.extras, "field 'extras'");
    target.extras = view;
    view = finder.findRequiredView(source, R.id.infoArea, "field 'infoArea'");
    target.infoArea = finder.castView(view, R.id.infoArea, "field 'infoArea'");
    view = finder.findRequiredView(source, R.id.exitAnyTime, "field 'exitAnyTime'");
    target.exitAnyTime = finder.castView(view, R.id.exitAnyTime, "field 'exitAnyTime'");
    view = finder.findRequiredView(source, R.id.joinAnyTime, "field 'joinAnyTime'");
    target.joinAnyTime = finder.castView(view, R.id.joinAnyTime, "field 'joinAnyTime'");
    view = finder.findRequiredView(source, R.id.freeTrail, "field 'freeTrail'");
    target.freeTrail = finder.castView(view, R.id.freeTrail, "field 'freeTrail'");
    view = finder.findRequiredView(source, R.id.distanceCounter, "field 'distanceCounter'");
    target.distanceCounter = finder.castView(view, R.id.distanceCounter, "field 'distanceCounter'");
    view = finder.findRequiredView(source, R.id.teacherName, "field 'teacherName'");
    target.teacherName = finder.castView(view, R.id.teacherName, "field 'teacherName'");
    view = finder.findRequiredView(source, R.id.openWeekDay, "field 'openWeekDay'");
    target.openWeekDay = finder.castView(view, R.id.openWeekDay, "field 'openWeekDay'");
    view = finder.findRequiredView(source, R.id.privileges, "field 'privileges'");
    target.privileges = finder.castView(view, R.id.privileges, "field 'privileges'");
    view = finder.findRequiredView(source, R.id.stamp, "field 'stamp'");
    target.stamp = view;
  }

  /**
   * Clears exactly the fields bind set, so the holder keeps no view references. Until bind runs
   * again, every one of these fields is null.
   */
  @Override public void unbind(T target) {
    target.name = null;
    target.logo = null;
    target.panicBuyTag = null;
    target.saleMoney = null;
    target.originalMoney = null;
    target.unstableField = null;
    target.openDate = null;
    target.saleCounter = null;
    target.preferentialArea = null;
    target.extras = null;
    target.infoArea = null;
    target.exitAnyTime = null;
    target.joinAnyTime = null;
    target.freeTrail = null;
    target.distanceCounter = null;
    target.teacherName = null;
    target.openWeekDay = null;
    target.privileges = null;
    target.stamp = null;
  }
}
