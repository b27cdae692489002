/*
 * Binds QuestionActivity's questionsPage field to the web view with that id. Binding fails with
 * the quoted description if the view is missing or of another type, and unbind clears the field.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class QuestionActivity$$ViewBinder<T extends QuestionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.questionsPage, "field 'questionsPage'");
    target.questionsPage = finder.castView(view, R.id.questionsPage, "field 'questionsPage'");
  }

  @Override
  public void unbind(T target) {
    target.questionsPage = null;
  }
}
