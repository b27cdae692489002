/*
 * Fills OrderHeaderLayout's six ViewStub fields, one per order header state, from the views with
 * matching ids in the source. bind fails if any id is absent, and unbind clears every field.
 */
package com.renteto.parents.x.ui.mine.widget;

import android.view.View;
import android.view.ViewStub;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class OrderHeaderLayout$$ViewBinder<T extends OrderHeaderLayout> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.paying, "field 'paying'");
    target.paying = finder.castView(view, R.id.paying, "field 'paying'");
    // The id is spelled paied, while the field and the error text use paid.
    view = finder.findRequiredView(source, R.id.paied, "field 'paid'");
    target.paid = finder.castView(view, R.id.paied, "field 'paid'");
    view = finder.findRequiredView(source, R.id.evaluating, "field 'evaluating'");
    target.evaluating = finder.castView(view, R.id.evaluating, "field 'evaluating'");
    view = finder.findRequiredView(source, R.id.canceled, "field 'canceled'");
    target.canceled = finder.castView(view, R.id.canceled, "field 'canceled'");
    view = finder.findRequiredView(source, R.id.exitLesson, "field 'exitLesson'");
    target.exitLesson = finder.castView(view, R.id.exitLesson, "field 'exitLesson'");
    view = finder.findRequiredView(source, R.id.inHand, "field 'inHand'");
    target.inHand = finder.castView(view, R.id.inHand, "field 'inHand'");
  }

  @Override public void unbind(T target) {
    target.paying = null;
    target.paid = null;
    target.evaluating = null;
    target.canceled = null;
    target.exitLesson = null;
    target.inHand = null;
  }
}
