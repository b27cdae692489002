/*
 * Wires the container LinearLayout into MembersDetailWebViewActivity when bind runs, and drops
 * that reference again in unbind.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class MembersDetailWebViewActivity$$ViewBinder<T extends MembersDetailWebViewActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails instead of returning null when the id is absent, and the quoted
		// string names the field in that failure.
		view = finder.findRequiredView(source, R.id.container, "field 'container'");
		target.container = (LinearLayout) finder.castView(view, R.id.container, "field 'container'");
	}

	@Override
	public void unbind(T target) {
		target.container = null;
	}
}
