/*
 * Fills the five view fields of a RollingCourseAdapter.RollingViewHolder from an inflated item
 * layout, and clears them again. bind looks up each id through the Finder and casts the view it
 * finds to the field's declared type. unbind sets each of those same fields back to null, so the
 * two methods must stay in step with the holder's @Bind fields.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class RollingCourseAdapter$RollingViewHolder$$ViewBinder<T extends RollingCourseAdapter.RollingViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent from the source
    // layout, so every id listed here must exist in item_rolling_course.
    view = (View) finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = (ImageView) finder.castView(view, R.id.image, "field 'image'");
    view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    view = (View) finder.findRequiredView(source, R.id.jie, "field 'jie'");
    target.jie = (TextView) finder.castView(view, R.id.jie, "field 'jie'");
    view = (View) finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = (TextView) finder.castView(view, R.id.address, "field 'address'");
    view = (View) finder.findRequiredView(source, R.id.distanceCounter, "field 'distanceCounter'");
    target.distanceCounter = (TextView) finder.castView(view, R.id.distanceCounter, "field 'distanceCounter'");
  }

  @Override
  public void unbind(T target) {
    // Dropping the references means the holder no longer points at its views after unbinding.
    target.image = null;
    target.title = null;
    target.jie = null;
    target.address = null;
    target.distanceCounter = null;
  }
}
