/*
 * Connects StarLevelBar's five star CheckBox fields and its score TextView to views in
 * widget_star_level by id. bind fills all six fields and unbind clears them.
 */
package com.renteto.parents.x.widget;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class StarLevelBar$$ViewBinder<T extends com.renteto.parents.x.widget.StarLevelBar> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws with the field description if an id is absent. castView throws if the
   * view is not a CheckBox or TextView as declared.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.star1, "field 'star1'");
    target.star1 = (CheckBox) finder.castView(view, R.id.star1, "field 'star1'");
    view = (View) finder.findRequiredView(source, R.id.star2, "field 'star2'");
    target.star2 = (CheckBox) finder.castView(view, R.id.star2, "field 'star2'");
    view = (View) finder.findRequiredView(source, R.id.star3, "field 'star3'");
    target.star3 = (CheckBox) finder.castView(view, R.id.star3, "field 'star3'");
    view = (View) finder.findRequiredView(source, R.id.star4, "field 'star4'");
    target.star4 = (CheckBox) finder.castView(view, R.id.star4, "field 'star4'");
    view = (View) finder.findRequiredView(source, R.id.star5, "field 'star5'");
    target.star5 = (CheckBox) finder.castView(view, R.id.star5, "field 'star5'");
    view = (View) finder.findRequiredView(source, R.id.score, "field 'score'");
    target.score = (TextView) finder.castView(view, R.id.score, "field 'score'");
  }

  /**
   * After unbind, setScore would throw a NullPointerException on the score field until the view is
   * bound again.
   */
  @Override
  public void unbind(T target) {
    target.star1 = null;
    target.star2 = null;
    target.star3 = null;
    target.star4 = null;
    target.star5 = null;
    target.score = null;
  }
}
