/*
 * Connects EditCardAdapter.ViewHolder fields to the card row's views: bind finds checkBox,
 * last_num and bank_name by id in source, each as a required view, and casts it into the matching
 * field. unbind clears all three fields so the holder no longer holds the views.
 */
package com.renteto.parents.x.ui.timetable.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class EditCardAdapter$ViewHolder$$ViewBinder<T extends com.renteto.parents.x.ui.timetable.adapter.EditCardAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.checkBox, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.checkBox, "field 'checkBox'");
    view = finder.findRequiredView(source, R.id.last_num, "field 'last_num'");
    target.last_num = finder.castView(view, R.id.last_num, "field 'last_num'");
    view = finder.findRequiredView(source, R.id.bank_name, "field 'bank_name'");
    target.bank_name = finder.castView(view, R.id.bank_name, "field 'bank_name'");
  }

  @Override
  public void unbind(T target) {
    target.checkBox = null;
    target.last_num = null;
    target.bank_name = null;
  }
}
