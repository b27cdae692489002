/*
 * Connects SixPasswordPanel's package-private view fields to views in its inflated layout by id.
 * ButterKnife.bind(this) in the panel locates this class by its name. The bind method fills all
 * eight fields, and unbind clears them so the views can be released.
 */
package com.renteto.parents.x.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class SixPasswordPanel$$ViewBinder<T extends com.renteto.parents.x.widget.SixPasswordPanel>
    implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws with the given field description if an id is missing from the layout.
   * castView fails the same way if the view has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.bit1, "field 'bit1'");
    target.bit1 = (EditText) finder.castView(view, R.id.bit1, "field 'bit1'");
    view = (View) finder.findRequiredView(source, R.id.bit2, "field 'bit2'");
    target.bit2 = (EditText) finder.castView(view, R.id.bit2, "field 'bit2'");
    view = (View) finder.findRequiredView(source, R.id.bit3, "field 'bit3'");
    target.bit3 = (EditText) finder.castView(view, R.id.bit3, "field 'bit3'");
    view = (View) finder.findRequiredView(source, R.id.bit4, "field 'bit4'");
    target.bit4 = (EditText) finder.castView(view, R.id.bit4, "field 'bit4'");
    view = (View) finder.findRequiredView(source, R.id.bit5, "field 'bit5'");
    target.bit5 = (EditText) finder.castView(view, R.id.bit5, "field 'bit5'");
    view = (View) finder.findRequiredView(source, R.id.bit6, "field 'bit6'");
    target.bit6 = (EditText) finder.castView(view, R.id.bit6, "field 'bit6'");
    view = (View) finder.findRequiredView(source, R.id.sixPasswordPanel, "field 'sixPasswordPanel'");
    target.sixPasswordPanel = (LinearLayout) finder.castView(view, R.id.sixPasswordPanel, "field 'sixPasswordPanel'");
    // clickFrame is declared as a plain View, so no cast is needed.
    view = (View) finder.findRequiredView(source, R.id.clickFrame, "field 'clickFrame'");
    target.clickFrame = view;
  }

  /**
   * After this runs, any panel method that touches these fields would throw a NullPointerException
   * until bind runs again.
   */
  @Override public void unbind(T target) {
    target.bit1 = null;
    target.bit2 = null;
    target.bit3 = null;
    target.bit4 = null;
    target.bit5 = null;
    target.bit6 = null;
    target.sixPasswordPanel = null;
    target.clickFrame = null;
  }
}
