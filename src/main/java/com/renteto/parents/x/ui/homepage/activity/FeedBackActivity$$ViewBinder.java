/*
 * Binds the feedback screen's photo grid, text box, empty page, scroll container and submit button
 * to the activity's fields by resource id. unbind sets each of the five fields back to null, so
 * the activity keeps no view references after its views are gone.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.FixedScrollView;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;

public class FeedBackActivity$$ViewBinder<T extends FeedBackActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field is named recyclerView but is bound to R.id.homeworkPhoto, so the layout id and the
    // field name must be changed together.
    view = (View) finder.findRequiredView(source, R.id.homeworkPhoto, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.homeworkPhoto, "field 'recyclerView'");
    view = (View) finder.findRequiredView(source, R.id.commentContentBox, "field 'commentContentBox'");
    target.commentContentBox = (EditText) finder.castView(view, R.id.commentContentBox, "field 'commentContentBox'");
    view = (View) finder.findRequiredView(source, R.id.emptyPage, "field 'emptyPage'");
    target.emptyPage = (EmptyPageLayout) finder.castView(view, R.id.emptyPage, "field 'emptyPage'");
    view = (View) finder.findRequiredView(source, R.id.scroller, "field 'scroller'");
    target.scroller = (FixedScrollView) finder.castView(view, R.id.scroller, "field 'scroller'");
    view = (View) finder.findRequiredView(source, R.id.tvCommit, "field 'tvCommit'");
    target.tvCommit = (TextView) finder.castView(view, R.id.tvCommit, "field 'tvCommit'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.commentContentBox = null;
    target.emptyPage = null;
    target.scroller = null;
    target.tvCommit = null;
  }
}
