/*
 * Fills a comment row holder's iv_teacher and tv_comment fields from its item view by id, failing
 * if either view is missing or of the wrong type, and sets both to null on unbind.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class ArtCommentAdapter$ViewHolder$$ViewBinder<T extends com.renteto.parents.x.ui.homepage.activity.ArtCommentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_teacher, "field 'iv_teacher'");
    target.iv_teacher = finder.castView(view, R.id.iv_teacher, "field 'iv_teacher'");
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'tv_comment'");
    target.tv_comment = finder.castView(view, R.id.tv_comment, "field 'tv_comment'");
  }

  @Override
  public void unbind(T target) {
    // Drops both view references so the holder no longer points at the row's views.
    target.iv_teacher = null;
    target.tv_comment = null;
  }
}
