/*
 * Binds the card row holder's three text fields, bank_type, last_num and bank_name, to their views
 * by id in the item layout, and sets all three back to null on unbind.
 */
package com.renteto.parents.x.ui.timetable.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class AddPayCardAdapter$ViewHolder$$ViewBinder<T extends AddPayCardAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a row layout that lacks any of these ids, or has a non-TextView
    // there, fails at bind time.
    view = finder.findRequiredView(source, R.id.bank_type, "field 'bank_type'");
    target.bank_type = (TextView) finder.castView(view, R.id.bank_type, "field 'bank_type'");
    view = finder.findRequiredView(source, R.id.last_num, "field 'last_num'");
    target.last_num = (TextView) finder.castView(view, R.id.last_num, "field 'last_num'");
    view = finder.findRequiredView(source, R.id.bank_name, "field 'bank_name'");
    target.bank_name = (TextView) finder.castView(view, R.id.bank_name, "field 'bank_name'");
  }

  @Override public void unbind(T target) {
    target.bank_type = null;
    target.last_num = null;
    target.bank_name = null;
  }
}
