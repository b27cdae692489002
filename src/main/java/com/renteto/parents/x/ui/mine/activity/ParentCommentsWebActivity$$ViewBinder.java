/*
 * Binds the container LinearLayout that ParentCommentsWebActivity fills with its web view and
 * clears it on unbind. The field must be bound before initWebView adds the web view to it.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class ParentCommentsWebActivity$$ViewBinder<T extends com.renteto.parents.x.ui.mine.activity.ParentCommentsWebActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.container, "field 'container'");
		target.container = (LinearLayout) finder.castView(view, R.id.container, "field 'container'");
	}

	@Override
	public void unbind(T target) {
		target.container = null;
	}
}
