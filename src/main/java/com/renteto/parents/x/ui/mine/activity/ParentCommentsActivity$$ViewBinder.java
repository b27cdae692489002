/*
 * Binds three views of the parent comments layout into ParentCommentsActivity's fields by resource
 * id, casting each to the field's type, and on unbind sets the same three fields back to null.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.x.R;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;

public class ParentCommentsActivity$$ViewBinder<T extends com.renteto.parents.x.ui.mine.activity.ParentCommentsActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// Each view is required, and the quoted field description is what ButterKnife reports if
		// the id is missing from the layout or the cast fails.
		view = finder.findRequiredView(source, R.id.emptyPage, "field 'emptyPage'");
		target.emptyPage = (EmptyPageLayout) finder.castView(view, R.id.emptyPage, "field 'emptyPage'");
		view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
		target.swipeTarget = (RecyclerView) finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
		view = finder.findRequiredView(source, R.id.swipToLoadLayout, "field 'swipeToLoadLayout'");
		target.swipeToLoadLayout = (SwipeToLoadLayout) finder.castView(view, R.id.swipToLoadLayout, "field 'swipeToLoadLayout'");
	}

	@Override
	public void unbind(T target) {
		// Clearing the fields drops the activity's references to the bound views after unbinding.
		target.emptyPage = null;
		target.swipeTarget = null;
		target.swipeToLoadLayout = null;
	}
}
