/*
 * Binds ManageStudentActivity's swipeTarget field to the swipe_target RecyclerView in its layout
 * through ButterKnife. unbind sets the field back to null so the view is no longer referenced
 * after teardown.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class ManageStudentActivity$$ViewBinder<T extends ManageStudentActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
        target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
    }

    @Override
    public void unbind(final T target) {
        target.swipeTarget = null;
    }
}
