/*
 * Finds the page layout's image, experience text and experience container by id, casts each one to
 * its field type and stores it in a PageViewHolder; unbind clears the same three fields.
 */
package com.renteto.parents.x.ui.enter.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class IndicatorPageAdapter$PageViewHolder$$ViewBinder<T extends IndicatorPageAdapter.PageViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout missing any of these ids fails here instead of leaving a
   * field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.indicatorPageImage, "field 'indicatorPageImage'");
    target.indicatorPageImage = finder.castView(view, R.id.indicatorPageImage, "field 'indicatorPageImage'");
    view = finder.findRequiredView(source, R.id.experience, "field 'experience'");
    target.experience = finder.castView(view, R.id.experience, "field 'experience'");
    view = finder.findRequiredView(source, R.id.experienceContainer, "field 'experienceContainer'");
    target.experienceContainer = finder.castView(view, R.id.experienceContainer, "field 'experienceContainer'");
  }

  @Override public void unbind(T target) {
    target.indicatorPageImage = null;
    target.experience = null;
    target.experienceContainer = null;
  }
}
