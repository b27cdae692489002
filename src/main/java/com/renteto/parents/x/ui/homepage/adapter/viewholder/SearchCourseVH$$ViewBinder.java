/*
 * Wires the nineteen views of a course search row into a SearchCourseVH. bind finds each id in the
 * source view tree through the ButterKnife Finder, casts it to the field's declared type and
 * assigns it. unbind nulls the same fields in the same order. SearchCourseVH reads infoArea's
 * layout params right after binding, so this binder has to complete before that read.
 */
package com.renteto.parents.x.ui.homepage.adapter.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.widget.PrivilegeTagTextView;

public class SearchCourseVH$$ViewBinder<T extends SearchCourseVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with an error naming the quoted field if the id is absent, and each cast
    // fails if the view has another type. The layout has to contain all nineteen ids with matching
    // view classes.
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (TextView) finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.logo, "field 'logo'");
    target.logo = (ImageView) finder.castView(view, R.id.logo, "field 'logo'");
    view = finder.findRequiredView(source, R.id.saleMoney, "field 'saleMoney'");
    target.saleMoney = (TextView) finder.castView(view, R.id.saleMoney, "field 'saleMoney'");
    view = finder.findRequiredView(source, R.id.originalMoney, "field 'originalMoney'");
    target.originalMoney = (TextView) finder.castView(view, R.id.originalMoney, "field 'originalMoney'");
    view = finder.findRequiredView(source, R.id.unstableField, "field 'unstableField'");
    target.unstableField = (TextView) finder.castView(view, R.id.unstableField, "field 'unstableField'");
    view = finder.findRequiredView(source, R.id.openDate, "field 'openDate'");
    target.openDate = (TextView) finder.castView(view, R.id.openDate, "field 'openDate'");
    view = finder.findRequiredView(source, R.id.saleCounter, "field 'saleCounter'");
    target.saleCounter = (TextView) finder.castView(view, R.id.saleCounter, "field 'saleCounter'");
    view = finder.findRequiredView(source, R.id.infoArea, "field 'infoArea'");
    // infoArea must be a FrameLayout here. Its LayoutParams are captured by the holder's
    // constructor and later swapped by the holder's four-argument bind.
    target.infoArea = (FrameLayout) finder.castView(view, R.id.infoArea, "field 'infoArea'");
    view = finder.findRequiredView(source, R.id.exitAnyTime, "field 'exitAnyTime'");
    target.exitAnyTime = (TextView) finder.castView(view, R.id.exitAnyTime, "field 'exitAnyTime'");
    view = finder.findRequiredView(source, R.id.joinAnyTime, "field 'joinAnyTime'");
    target.joinAnyTime = (TextView) finder.castView(view, R.id.joinAnyTime, "field 'joinAnyTime'");
    view = finder.findRequiredView(source, R.id.freeTrail, "field 'freeTrail'");
    target.freeTrail = (TextView) finder.castView(view, R.id.freeTrail, "field 'freeTrail'");
    // The field is named distanceCounter but is looked up by R.id.areaDistance. The error text
    // uses the field name while the lookup uses the layout id, so the two differ here.
    view = finder.findRequiredView(source, R.id.areaDistance, "field 'distanceCounter'");
    target.distanceCounter = (TextView) finder.castView(view, R.id.areaDistance, "field 'distanceCounter'");
    view = finder.findRequiredView(source, R.id.teacherName, "field 'teacherName'");
    target.teacherName = (TextView) finder.castView(view, R.id.teacherName, "field 'teacherName'");
    view = finder.findRequiredView(source, R.id.openWeekDay, "field 'openWeekDay'");
    target.openWeekDay = (TextView) finder.castView(view, R.id.openWeekDay, "field 'openWeekDay'");
    view = finder.findRequiredView(source, R.id.privileges, "field 'privileges'");
    // privileges is cast to LinearLayout because the holder adds and removes child views in it on
    // every bind.
    target.privileges = (LinearLayout) finder.castView(view, R.id.privileges, "field 'privileges'");
    view = finder.findRequiredView(source, R.id.logoArea, "field 'logoArea'");
    // logoArea is kept as a plain View with no cast, since the holder only changes its visibility.
    target.logoArea = view;
    view = finder.findRequiredView(source, R.id.privilegePriceTag, "field 'privilegePriceTag'");
    // Cast to the custom PrivilegeTagTextView so the holder can call setPrivilegeTag on it.
    target.privilegePriceTag = (PrivilegeTagTextView) finder.castView(view, R.id.privilegePriceTag, "field 'privilegePriceTag'");
    view = finder.findRequiredView(source, R.id.ivClassFull, "field 'ivClassFull'");
    target.ivClassFull = (ImageView) finder.castView(view, R.id.ivClassFull, "field 'ivClassFull'");
    view = finder.findRequiredView(source, R.id.transparentLayout, "field 'transparentLayout'");
    // transparentLayout is a RelativeLayout whose background colour and alpha are reset on every
    // bind.
    target.transparentLayout = (RelativeLayout) finder.castView(view, R.id.transparentLayout, "field 'transparentLayout'");
  }

  @Override
  public void unbind(T target) {
    // Clears all nineteen references. The holder's bind methods would throw a NullPointerException
    // on any of them until the views are bound again.
    target.name = null;
    target.logo = null;
    target.saleMoney = null;
    target.originalMoney = null;
    target.unstableField = null;
    target.openDate = null;
    target.saleCounter = null;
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
    target.transparentLayout = null;
  }
}
