/*
 * Butter Knife binder for CampusHomePageFragment: bind finds each of the fourteen views by id in
 * the inflated source and writes it into the fragment's matching package-visible field, and unbind
 * sets the same fourteen fields back to null. The fragment reads these fields in its click
 * subscriptions and fill methods, so they are usable only between the two calls.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.FixedListView;

public class CampusHomePageFragment$$ViewBinder<T extends CampusHomePageFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: a missing id stops binding with an error naming the quoted field.
   * castView fits the found view to the field's declared type, such as TextView, RecyclerView,
   * LinearLayout or FixedListView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.distanceCounter, "field 'distanceCounter'");
    target.distanceCounter = finder.castView(view, R.id.distanceCounter, "field 'distanceCounter'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.mediaCounter, "field 'mediaCounter'");
    target.mediaCounter = finder.castView(view, R.id.mediaCounter, "field 'mediaCounter'");
    view = finder.findRequiredView(source, R.id.medias, "field 'medias'");
    target.medias = finder.castView(view, R.id.medias, "field 'medias'");
    view = finder.findRequiredView(source, R.id.mediaVisitor, "field 'mediaVisitor'");
    target.mediaVisitor = finder.castView(view, R.id.mediaVisitor, "field 'mediaVisitor'");
    view = finder.findRequiredView(source, R.id.mediaContainer, "field 'mediaContainer'");
    target.mediaContainer = finder.castView(view, R.id.mediaContainer, "field 'mediaContainer'");
    view = finder.findRequiredView(source, R.id.mediaEmptyTip, "field 'mediaEmptyTip'");
    target.mediaEmptyTip = finder.castView(view, R.id.mediaEmptyTip, "field 'mediaEmptyTip'");
    view = finder.findRequiredView(source, R.id.commentCounter, "field 'commentCounter'");
    target.commentCounter = finder.castView(view, R.id.commentCounter, "field 'commentCounter'");
    view = finder.findRequiredView(source, R.id.comments, "field 'comments'");
    target.comments = finder.castView(view, R.id.comments, "field 'comments'");
    view = finder.findRequiredView(source, R.id.commentsVisitor, "field 'commentsVisitor'");
    target.commentsVisitor = finder.castView(view, R.id.commentsVisitor, "field 'commentsVisitor'");
    view = finder.findRequiredView(source, R.id.commentsContainer, "field 'commentsContainer'");
    target.commentsContainer = finder.castView(view, R.id.commentsContainer, "field 'commentsContainer'");
    // distanceArea and locationVisitor are declared as plain View in the fragment, so the found
    // view is assigned without a cast; the fragment only toggles visibility on one and listens for
    // clicks on the other.
    view = finder.findRequiredView(source, R.id.distanceArea, "field 'distanceArea'");
    target.distanceArea = view;
    view = finder.findRequiredView(source, R.id.locationVisitor, "field 'locationVisitor'");
    target.locationVisitor = view;
    view = finder.findRequiredView(source, R.id.tvCampusPhone, "field 'tvCampusPhone'");
    target.tvCampusPhone = finder.castView(view, R.id.tvCampusPhone, "field 'tvCampusPhone'");
  }

  /**
   * Clearing every field drops the references to the old view tree; any use of these fields before
   * the next bind sees null.
   */
  @Override public void unbind(T target) {
    target.distanceCounter = null;
    target.address = null;
    target.mediaCounter = null;
    target.medias = null;
    target.mediaVisitor = null;
    target.mediaContainer = null;
    target.mediaEmptyTip = null;
    target.commentCounter = null;
    target.comments = null;
    target.commentsVisitor = null;
    target.commentsContainer = null;
    target.distanceArea = null;
    target.locationVisitor = null;
    target.tvCampusPhone = null;
  }
}
