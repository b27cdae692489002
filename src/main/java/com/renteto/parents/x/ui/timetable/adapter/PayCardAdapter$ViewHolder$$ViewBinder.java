/*
 * Connects the check mark image and the two text fields of a PayCardAdapter.ViewHolder to the
 * views of a pay card row by id, failing on any missing id, and sets all three to null on unbind;
 * ButterKnife.bind in the holder's constructor leads here.
 */
package com.renteto.parents.x.ui.timetable.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class PayCardAdapter$ViewHolder$$ViewBinder<T extends PayCardAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.checkBox, "field 'checkBox'");
    target.checkBox = (ImageView) finder.castView(view, R.id.checkBox, "field 'checkBox'");
    view = finder.findRequiredView(source, R.id.last_num, "field 'last_num'");
    target.last_num = (TextView) finder.castView(view, R.id.last_num, "field 'last_num'");
    view = finder.findRequiredView(source, R.id.bank_name, "field 'bank_name'");
    target.bank_name = (TextView) finder.castView(view, R.id.bank_name, "field 'bank_name'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields releases the row's views, and the holder needs a new bind before it is
    // used.
    target.checkBox = null;
    target.last_num = null;
    target.bank_name = null;
  }
}
