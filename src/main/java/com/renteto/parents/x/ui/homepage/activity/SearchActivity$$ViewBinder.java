/*
 * Copies the views found under eight layout ids from the source onto the matching fields of a
 * SearchActivity, and clears those fields again on unbind. bind looks each id up with
 * findRequiredView, which fails with the given field description if the view is absent. It then
 * casts the view to the field's declared type. unbind nulls the same eight fields, so the activity
 * stops holding references to the views.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.XEditText;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The local view is reused for every lookup. The description string names the field, so a
   * missing or wrongly typed view reports which field it was.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.inputBox, "field 'inputBox'");
    target.inputBox = finder.castView(view, R.id.inputBox, "field 'inputBox'");
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel'");
    target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
    view = finder.findRequiredView(source, R.id.historyAnchor, "field 'historyAnchor'");
    target.historyAnchor = finder.castView(view, R.id.historyAnchor, "field 'historyAnchor'");
    view = finder.findRequiredView(source, R.id.histories, "field 'histories'");
    target.histories = finder.castView(view, R.id.histories, "field 'histories'");
    view = finder.findRequiredView(source, R.id.search_layout, "field 'search_layout'");
    target.search_layout = finder.castView(view, R.id.search_layout, "field 'search_layout'");
    view = finder.findRequiredView(source, R.id.search_popwindow, "field 'search_popwindow'");
    target.search_popwindow = finder.castView(view, R.id.search_popwindow, "field 'search_popwindow'");
    view = finder.findRequiredView(source, R.id.history, "field 'history'");
    target.history = finder.castView(view, R.id.history, "field 'history'");
    // divider is declared as a plain View, so no cast step is needed.
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    target.divider = view;
  }

  /**
   * Must list the same fields as bind, or a view would stay referenced after unbinding.
   */
  @Override public void unbind(T target) {
    target.inputBox = null;
    target.cancel = null;
    target.historyAnchor = null;
    target.histories = null;
    target.search_layout = null;
    target.search_popwindow = null;
    target.history = null;
    target.divider = null;
  }
}
