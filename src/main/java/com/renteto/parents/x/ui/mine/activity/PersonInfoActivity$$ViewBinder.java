/*
 * Connects a PersonInfoActivity to its layout. bind looks up eight views by id and stores each in
 * the matching field of the target. It then gives seven container rows click listeners, and all of
 * them forward to the target's single onClick, which tells them apart by view id. unbind clears
 * the eight fields. bind must run after the layout is set, since every lookup here is required.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;

public class PersonInfoActivity$$ViewBinder<T extends com.renteto.parents.x.ui.mine.activity.PersonInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error carrying the quoted description when the id is absent
    // from source. castView fails the same way if the view is not of the field's declared type. So
    // a layout change that drops or retypes one of these ids breaks here, at binding, rather than
    // later.
    view = finder.findRequiredView(source, R.id.personHead, "field 'personHead'");
    target.personHead = finder.castView(view, R.id.personHead, "field 'personHead'");
    view = finder.findRequiredView(source, R.id.personName, "field 'personName'");
    target.personName = finder.castView(view, R.id.personName, "field 'personName'");
    view = finder.findRequiredView(source, R.id.personRealName, "field 'personRealName'");
    target.personRealName = finder.castView(view, R.id.personRealName, "field 'personRealName'");
    view = finder.findRequiredView(source, R.id.personSex, "field 'personSex'");
    target.personSex = finder.castView(view, R.id.personSex, "field 'personSex'");
    view = finder.findRequiredView(source, R.id.personBirthday, "field 'personBirthday'");
    target.personBirthday = finder.castView(view, R.id.personBirthday, "field 'personBirthday'");
    view = finder.findRequiredView(source, R.id.personAddress, "field 'personAddress'");
    target.personAddress = finder.castView(view, R.id.personAddress, "field 'personAddress'");
    view = finder.findRequiredView(source, R.id.personTrade, "field 'personTrade'");
    target.personTrade = finder.castView(view, R.id.personTrade, "field 'personTrade'");
    view = finder.findRequiredView(source, R.id.mobilePhone, "field 'mobilePhone'");
    target.mobilePhone = finder.castView(view, R.id.mobilePhone, "field 'mobilePhone'");
    // Container lookups use the description "method 'onClick'" because these views are not stored
    // in fields. Each listener passes the clicked container itself, so onClick receives the row,
    // not its inner text view.
    view = finder.findRequiredView(source, R.id.personHeadContainer, "method 'onClick'");
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not open a popup or screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.personNameContainer, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.personRealNameContainer, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.personSexContainer, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.personBirthdayContainer, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.personAddressContainer, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.personTradeContainer, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the eight stored fields are cleared; the container listeners set in bind are not
    // removed and keep their reference to the target while the views live.
    target.personHead = null;
    target.personName = null;
    target.personRealName = null;
    target.personSex = null;
    target.personBirthday = null;
    target.personAddress = null;
    target.personTrade = null;
    target.mobilePhone = null;
  }
}
