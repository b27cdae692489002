/*
 * Fills ModifyPhoneStepIndicator's step1, step2 and step3 fields from the views with matching ids
 * in the source, failing if any id is absent. unbind sets all three back to null.
 */
package com.renteto.parents.x.ui.mine.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class ModifyPhoneStepIndicator$$ViewBinder<T extends ModifyPhoneStepIndicator> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the error raised when this view cannot be found.
    view = finder.findRequiredView(source, R.id.step1, "field 'step1'");
    target.step1 = finder.castView(view, R.id.step1, "field 'step1'");
    view = finder.findRequiredView(source, R.id.step2, "field 'step2'");
    target.step2 = finder.castView(view, R.id.step2, "field 'step2'");
    view = finder.findRequiredView(source, R.id.step3, "field 'step3'");
    target.step3 = finder.castView(view, R.id.step3, "field 'step3'");
  }

  @Override public void unbind(T target) {
    target.step1 = null;
    target.step2 = null;
    target.step3 = null;
  }
}
