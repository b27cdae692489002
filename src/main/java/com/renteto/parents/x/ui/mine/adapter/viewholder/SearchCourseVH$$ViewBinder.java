/*
 * Binds the header text, the nested course list and the more link of SearchCourseVH to its fields,
 * and nulls them on unbind.
 */
package com.renteto.parents.x.ui.mine.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class SearchCourseVH$$ViewBinder<T extends SearchCourseVH> implements ButterKnife.ViewBinder<T> {

  /**
   * A missing id, or a view of the wrong type, makes findRequiredView or castView fail with an
   * error naming the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    //class SearchCourseVH
    view = finder.findRequiredView(source, R.id.createTime, "field 'createTime'");
    target.createTime = finder.castView(view, R.id.createTime, "field 'createTime'");
    view = finder.findRequiredView(source, R.id.orders, "field 'orders'");
    target.orders = finder.castView(view, R.id.orders, "field 'orders'");
    view = finder.findRequiredView(source, R.id.more, "field 'more'");
    target.more = finder.castView(view, R.id.more, "field 'more'");
  }

  @Override public void unbind(final T target) {
    target.createTime = null;
    target.orders = null;
    target.more = null;
  }
}
