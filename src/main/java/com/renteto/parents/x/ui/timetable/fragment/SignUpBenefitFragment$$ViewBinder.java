/*
 * Connects the four views of the sign-up benefit fragment when ButterKnife binds its root view,
 * and nulls them again on unbind. The rule button and the course query text are cast into fields
 * and send debounced clicks to the shared viewsOnClick, which tells them apart by view id. The
 * title and description texts are only assigned. Every lookup uses findRequiredView, so a layout
 * lacking any of these ids fails binding with the quoted field description.
 */
package com.renteto.parents.x.ui.timetable.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;

public class SignUpBenefitFragment$$ViewBinder<T extends SignUpBenefitFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cbtn_watch_rule, "field 'cbtn_watch_rule' and method 'viewsOnClick'");
    target.cbtn_watch_rule = finder.castView(view, R.id.cbtn_watch_rule, "field 'cbtn_watch_rule'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewsOnClick(p0);
      }
    });
    // The local view is reused for each lookup, so each listener has to be set right after its own
    // findRequiredView and before the next one.
    view = finder.findRequiredView(source, R.id.tv_query_course_benefit, "field 'tv_query_course_benefit' and method 'viewsOnClick'");
    target.tv_query_course_benefit = finder.castView(view, R.id.tv_query_course_benefit, "field 'tv_query_course_benefit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewsOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_course_benefit_title, "field 'tv_course_benefit_title'");
    target.tv_course_benefit_title = finder.castView(view, R.id.tv_course_benefit_title, "field 'tv_course_benefit_title'");
    view = finder.findRequiredView(source, R.id.tv_course_benefit_describe, "field 'tv_course_benefit_describe'");
    target.tv_course_benefit_describe = finder.castView(view, R.id.tv_course_benefit_describe, "field 'tv_course_benefit_describe'");
  }

  @Override
  public void unbind(T target) {
    target.cbtn_watch_rule = null;
    target.tv_query_course_benefit = null;
    target.tv_course_benefit_title = null;
    target.tv_course_benefit_describe = null;
  }
}
