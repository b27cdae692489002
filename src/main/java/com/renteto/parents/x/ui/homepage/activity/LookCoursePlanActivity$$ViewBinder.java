/*
 * Connects LookCoursePlanActivity's four view fields to the views of its inflated layout and
 * releases them again. bind looks each view up by resource ID in the source, failing if one is
 * absent, and casts it to the field's type. unbind clears the same four fields, so the activity
 * keeps no view references once it has run.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.x.R;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;

public class LookCoursePlanActivity$$ViewBinder<T extends LookCoursePlanActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// The quoted string names the field in the error raised when the ID is missing or the view
		// has the wrong type.
		view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack'");
		target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
		view = finder.findRequiredView(source, R.id.emptyPage, "field 'emptyPage'");
		target.emptyPage = finder.castView(view, R.id.emptyPage, "field 'emptyPage'");
		view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
		target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
		view = finder.findRequiredView(source, R.id.swipToLoadLayout, "field 'swipeToLoadLayout'");
		target.swipeToLoadLayout = finder.castView(view, R.id.swipToLoadLayout, "field 'swipeToLoadLayout'");
	}

	@Override
	public void unbind(T target) {
		target.ivBack = null;
		target.emptyPage = null;
		target.swipeTarget = null;
		target.swipeToLoadLayout = null;
	}
}
