/*
 * Binds the search-list activity's view fields to views in its layout and clears them again. bind
 * looks up each view by resource id through the Finder, casts it to the field's type and stores it
 * on the target. unbind sets the same eight fields back to null, so the fields hold views only
 * between a bind and the next unbind.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.XCDropDownListView;
import com.renteto.parents.x.widget.XEditText;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;

public class OtoSearchListFirstTempletNewActivity$$ViewBinder<T extends OtoSearchListFirstTempletNewActivity>
		implements ButterKnife.ViewBinder<T>
{
	@Override
	public void bind( ButterKnife.Finder finder, final T target, Object source )
	{
		View view;
		// Each lookup passes a description of the field, which ButterKnife's Finder uses in the
		// exception it throws when the required view is missing or the cast fails.
		view = finder.findRequiredView( source, R.id.swipe_target, "field 'swipeTarget'" );
		target.swipeTarget = (RecyclerView) finder.castView( view, R.id.swipe_target, "field 'swipeTarget'" );
		view = finder.findRequiredView( source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'" );
		target.swipeToLoadLayout = (SwipeToLoadLayout) finder.castView( view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'" );
		view = finder.findRequiredView( source, R.id.searchButton, "field 'searchButton'" );
		target.searchButton = (EditText) finder.castView( view, R.id.searchButton, "field 'searchButton'" );
		view = finder.findRequiredView( source, R.id.search, "field 'search'" );
		target.search = (XEditText) finder.castView( view, R.id.search, "field 'search'" );
		view = finder.findRequiredView( source, R.id.covering, "field 'covering'" );
		// covering is declared as a plain View, so it is stored without a cast.
		target.covering = view;
		view = finder.findRequiredView( source, R.id.filterGoodType, "field 'filterGoodType'" );
		target.filterGoodType = (XCDropDownListView) finder.castView( view, R.id.filterGoodType, "field 'filterGoodType'" );
		view = finder.findRequiredView( source, R.id.toolbar, "field 'toolbar'" );
		target.toolbar = (Toolbar) finder.castView( view, R.id.toolbar, "field 'toolbar'" );
		view = finder.findRequiredView( source, R.id.errorPage, "field 'errorPage'" );
		target.errorPage = (EmptyPageLayout) finder.castView( view, R.id.errorPage, "field 'errorPage'" );
	}

	@Override
	public void unbind( T target )
	{
		// Clearing every bound field drops the target's references to the layout's views.
		target.swipeTarget = null;
		target.swipeToLoadLayout = null;
		target.searchButton = null;
		target.search = null;
		target.covering = null;
		target.filterGoodType = null;
		target.toolbar = null;
		target.errorPage = null;
	}
}
