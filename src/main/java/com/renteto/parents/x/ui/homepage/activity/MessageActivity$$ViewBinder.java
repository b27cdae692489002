/*
 * Binds three views of MessageActivity by id from the source, namely the list, the empty page and
 * the swipe layout, and clears all three on unbind.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.x.R;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;

public class MessageActivity$$ViewBinder<T extends MessageActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// The list is looked up by the id swipe_target, a name that does not match the field
		// messageList it is stored in.
		view = finder.findRequiredView(source, R.id.swipe_target, "field 'messageList'");
		target.messageList = (RecyclerView) finder.castView(view, R.id.swipe_target, "field 'messageList'");
		view = finder.findRequiredView(source, R.id.emptyPage, "field 'emptyPage'");
		target.emptyPage = (EmptyPageLayout) finder.castView(view, R.id.emptyPage, "field 'emptyPage'");
		// Each lookup fails with the quoted field name if the layout lacks the id, so no field
		// stays null after bind.
		view = finder.findRequiredView(source, R.id.stl_load_more, "field 'stl_load_more'");
		target.stl_load_more = (SwipeToLoadLayout) finder.castView(view, R.id.stl_load_more, "field 'stl_load_more'");
	}

	@Override
	public void unbind(T target) {
		target.messageList = null;
		target.emptyPage = null;
		target.stl_load_more = null;
	}
}
