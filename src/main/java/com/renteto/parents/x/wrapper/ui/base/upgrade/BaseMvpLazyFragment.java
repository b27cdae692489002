/*
 * onCreateView returns only an empty full-size FrameLayout, and the real layout is inflated into
 * it the first time the fragment has a view and is visible. Visibility may arrive before the view
 * (checked in onViewCreated) or after it (setUserVisibleHint). The inited flag stops a second
 * inflation and is reset when the view is destroyed, so a recreated view is built lazily again.
 */
package com.renteto.parents.x.wrapper.ui.base.upgrade;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

/**
 * Fragment in a pager that builds its view only when its page is first shown: the layout is
 * inflated and bound then, and onViewCreatedLazily follows. onDestroyViewLay undoes it when the
 * view goes.
 */
public abstract class BaseMvpLazyFragment<V extends BaseView, P extends BasePresenter<V>> extends BaseMvpFragment<V, P> {

    private FrameLayout lazyContainer;
    private Bundle savedState;
    private boolean inited = false;

    protected abstract void onViewCreatedLazily(Bundle savedInstanceState);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        lazyContainer = new FrameLayout(inflater.getContext());
        lazyContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Kept so onViewCreatedLazily receives the saved state even when inflation happens much
        // later.
        savedState = savedInstanceState;
        return lazyContainer;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getUserVisibleHint()) {
            createLazily();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Both checks are needed because the pager may set the hint before the view exists; in
        // that case onViewCreated does the work.
        if (isVisibleToUser && lazyContainer != null && getView() != null) {
            createLazily();
        }
    }

    private void createLazily() {
        if (inited) return;
        inited = true;
        // attachToRoot is true, so the inflated layout becomes the container's child.
        LayoutInflater.from(lazyContainer.getContext()).inflate(getLayoutId(), lazyContainer, true);
        ButterKnife.bind(this, lazyContainer);
        onViewCreatedLazily(savedState);
    }

    /**
     * The lazily made view is going away.
     */
    public void onDestroyViewLay() {
    }

    @Override
    public void onDestroyView() {
        if (inited) {
            onDestroyViewLay();
            inited = false;
        }
        lazyContainer = null;
        super.onDestroyView();
    }
}
