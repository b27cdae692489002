/*
 * Connects MediasActivity's grid, swipe layout and empty-page fields to views in its layout and
 * clears them again. bind finds each view by resource ID, failing if one is absent, and casts it
 * to the field's type. The grid field medias is bound to the swipe_target ID. unbind nulls all
 * three fields.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.x.R;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;

public class MediasActivity$$ViewBinder<T extends MediasActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.swipe_target, "field 'medias'");
		target.medias = finder.castView(view, R.id.swipe_target, "field 'medias'");
		view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
		target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
		view = finder.findRequiredView(source, R.id.emptyPage, "field 'emptyPage'");
		target.emptyPage = finder.castView(view, R.id.emptyPage, "field 'emptyPage'");
	}

	@Override
	public void unbind(T target) {
		target.medias = null;
		target.swipeToLoadLayout = null;
		target.emptyPage = null;
	}
}
