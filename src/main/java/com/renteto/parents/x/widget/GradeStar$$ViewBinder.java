/*
 * Connects GradeStar to its inflated children. bind looks up the title text and star container by
 * id and stores them in the target's fields. It also routes taps on each of the five star views to
 * the target's onClick through a debouncing listener. unbind clears only the two fields; the click
 * listeners stay on the views.
 */
package com.renteto.parents.x.widget;

import android.view.View;

import com.renteto.parents.x.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class GradeStar$$ViewBinder<T extends com.renteto.parents.x.widget.GradeStar> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field or method if the id is absent from
    // source.
    view = finder.findRequiredView(source, R.id.gradeName, "field 'gradeName'");
    target.gradeName = finder.castView(view, R.id.gradeName, "field 'gradeName'");
    view = finder.findRequiredView(source, R.id.starContainer, "field 'starContainer'");
    target.starContainer = finder.castView(view, R.id.starContainer, "field 'starContainer'");
    view = finder.findRequiredView(source, R.id.star1, "method 'onClick'");
    // DebouncingOnClickListener drops a click that arrives before an earlier one has been handled,
    // so quick repeat taps don't each regrade.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.star2, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.star3, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.star4, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.star5, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.gradeName = null;
    target.starContainer = null;
  }
}
