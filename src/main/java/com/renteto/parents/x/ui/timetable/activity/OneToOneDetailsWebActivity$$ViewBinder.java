/*
 * Binds the layout view with id container to the activity's container field as a LinearLayout when
 * bind runs, and sets that field back to null in unbind; findRequiredView puts the given
 * description into its error when the view is missing.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class OneToOneDetailsWebActivity$$ViewBinder<T extends OneToOneDetailsWebActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
      View view;
      view = (View) finder.findRequiredView(source, R.id.container, "field 'container'");
      target.container = (LinearLayout) finder.castView(view, R.id.container, "field 'container'");
    }

    @Override public void unbind(T target) {
      target.container = null;
    }
  }
