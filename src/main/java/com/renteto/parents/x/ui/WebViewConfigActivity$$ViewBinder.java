/*
 * Connects five views of the web-view address screen to fields on WebViewConfigActivity. sure and
 * clear also route their clicks through a ButterKnife DebouncingOnClickListener to the activity's
 * single onClick. portEdit, iPEdit and address are stored as fields only. unbind nulls all five
 * fields.
 */
package com.renteto.parents.x.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;

public class WebViewConfigActivity$$ViewBinder<T extends WebViewConfigActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the id is missing, and castView fails if the
    // view is not the field's Button type.
    view = finder.findRequiredView(source, R.id.sure, "field 'sure' and method 'onClick'");
    target.sure = finder.castView(view, R.id.sure, "field 'sure'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two edit fields and the address label get no listener; onClick reads the edit fields'
    // text only when sure is tapped.
    view = finder.findRequiredView(source, R.id.portEdit, "field 'portEdit'");
    target.portEdit = finder.castView(view, R.id.portEdit, "field 'portEdit'");
    view = finder.findRequiredView(source, R.id.iPEdit, "field 'iPEdit'");
    target.iPEdit = finder.castView(view, R.id.iPEdit, "field 'iPEdit'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.clear, "field 'clear' and method 'onClick'");
    target.clear = finder.castView(view, R.id.clear, "field 'clear'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears all five fields set in bind; listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.sure = null;
    target.portEdit = null;
    target.iPEdit = null;
    target.address = null;
    target.clear = null;
  }
}
