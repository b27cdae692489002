/*
 * ButterKnife ViewBinder for RetreatLessonTipDialog. bind finds six views by id in the source,
 * casts each to its field type and stores it on the dialog, and unbind nulls the same six fields.
 * A missing id makes findRequiredView throw with a message naming the field, so the dialog layout
 * has to contain all six ids. No click handling is bound here, because the dialog attaches its own
 * listener in onCreate.
 */
package com.renteto.parents.x.ui.mine.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class RetreatLessonTipDialog$$ViewBinder<T extends RetreatLessonTipDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.retreatCoins, "field 'retreatCoins'");
    target.retreatCoins = finder.castView(view, R.id.retreatCoins, "field 'retreatCoins'");
    view = finder.findRequiredView(source, R.id.lessonChildName, "field 'lessonChildName'");
    target.lessonChildName = finder.castView(view, R.id.lessonChildName, "field 'lessonChildName'");
    view = finder.findRequiredView(source, R.id.surplusLessons, "field 'surplusLessons'");
    target.surplusLessons = finder.castView(view, R.id.surplusLessons, "field 'surplusLessons'");
    view = finder.findRequiredView(source, R.id.retreatCoins2, "field 'retreatCoins2'");
    target.retreatCoins2 = finder.castView(view, R.id.retreatCoins2, "field 'retreatCoins2'");
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel'");
    target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
    view = finder.findRequiredView(source, R.id.ok, "field 'ok'");
    target.ok = finder.castView(view, R.id.ok, "field 'ok'");
  }

  @Override
  public void unbind(T target) {
    target.retreatCoins = null;
    target.lessonChildName = null;
    target.surplusLessons = null;
    target.retreatCoins2 = null;
    target.cancel = null;
    target.ok = null;
  }
}
