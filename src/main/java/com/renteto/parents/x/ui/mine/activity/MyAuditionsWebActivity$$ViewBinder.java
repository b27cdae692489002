/*
 * Binds the container LinearLayout of MyAuditionsWebActivity through ButterKnife and nulls it on
 * unbind. The activity later adds its web view into this container.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class MyAuditionsWebActivity$$ViewBinder<T extends MyAuditionsWebActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.container, "field 'container'");
        target.container = finder.castView(view, R.id.container, "field 'container'");
    }

    @Override
    public void unbind(final T target) {
        target.container = null;
    }
}
