/*
 * ButterKnife ViewBinder for RetreatLessonLayout. bind looks up the restLessons and refundCoins
 * views in the source and assigns them to the target's package-private fields, and unbind clears
 * both. findRequiredView throws an exception naming the field if an id is missing.
 */
package com.renteto.parents.x.ui.mine.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class RetreatLessonLayout$$ViewBinder<T extends RetreatLessonLayout> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.restLessons, "field 'restLessons'");
    target.restLessons = finder.castView(view, R.id.restLessons, "field 'restLessons'");
    view = finder.findRequiredView(source, R.id.refundCoins, "field 'refundCoins'");
    target.refundCoins = finder.castView(view, R.id.refundCoins, "field 'refundCoins'");
  }

  @Override
  public void unbind(T target) {
    target.restLessons = null;
    target.refundCoins = null;
  }
}
