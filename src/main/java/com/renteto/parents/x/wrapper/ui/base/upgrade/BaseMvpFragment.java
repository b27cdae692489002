/*
 * Base fragment that links a presenter to the fragment and provides the BaseView and ViewFinder
 * helpers. onAttach creates the presenter once and attaches this fragment as its view.
 * onCreateView builds the content through the overridable createContentView and binds it.
 * onDestroyView drops view subscriptions and unbinds, and onDestroy detaches the presenter. Toasts
 * and the loading dialog go through shared utilities, and the dialog uses the activity from
 * visitActivity.
 */
package com.renteto.parents.x.wrapper.ui.base.upgrade;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.renteto.parents.common.framework.ViewFinder;
import com.renteto.parents.common.utils.TipToast;
import com.renteto.parents.x.R;
import com.renteto.parents.x.wrapper.utils.ProgressDialogUtils;

import java.lang.ref.SoftReference;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Fragment of the MVP layer. The presenter is created and attached when the fragment attaches;
 * the view of getLayoutId() is bound by ButterKnife before onViewCreated, so subclasses use their
 * bound fields after calling super.onViewCreated.
 */
public abstract class BaseMvpFragment<V extends BaseView, P extends BasePresenter<V>> extends Fragment
        implements BaseView, ViewFinder {

    protected P _presenter;
    /**
     * Soft reference to the activity passed to onAttach. visitActivity falls back to it when
     * getActivity() returns null, and it may be cleared under memory pressure.
     */
    private SoftReference<Activity> actHolder;
    /**
     * Created by the first addViewSubscription and set to null in onDestroyView, so each view
     * lifetime starts with a fresh composite.
     */
    private CompositeSubscription viewSubscriptions;

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract P createPresenter();

    @Override
    @SuppressWarnings("unchecked")
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the fragment to be attached to an Activity context; any other context
        // throws ClassCastException.
        actHolder = new SoftReference<>((Activity) context);
        // The presenter outlives detaching and reattaching the same fragment instance; it is
        // created only the first time.
        if (_presenter == null) {
            _presenter = createPresenter();
        }
        // Attaching is skipped while the presenter still holds a live view, so reattaching does
        // not run registerObservers again.
        if (!_presenter.isViewAttaching()) {
            _presenter.attachView((V) this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = createContentView(inflater, container);
        // Binding uses the view that createContentView returned, so subclasses that wrap the
        // layout still get their fields bound.
        ButterKnife.bind(this, view);
        return view;
    }

    protected View createContentView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onDestroyView() {
        if (viewSubscriptions != null) {
            viewSubscriptions.unsubscribe();
            viewSubscriptions = null;
        }
        // Bound view fields are released here, but the presenter stays attached until onDestroy.
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (_presenter != null) {
            _presenter.detachView();
        }
        super.onDestroy();
    }

    /**
     * Keeps a subscription on this fragment's views until its view is destroyed.
     */
    public void addViewSubscription(Subscription subscription) {
        if (subscription == null) return;
        if (viewSubscriptions == null) {
            viewSubscriptions = new CompositeSubscription();
        }
        viewSubscriptions.add(subscription);
    }

    @Override
    public Activity visitActivity() {
        // Returns the current activity, else the one remembered at attach time, or null if the
        // fragment was never attached.
        return getActivity() != null ? getActivity() : (actHolder == null ? null : actHolder.get());
    }

    @Override
    public View viewBy(@IdRes int id) {
        // Both lookups return null before onCreateView and after onDestroyView, when there is no
        // view.
        return getView() == null ? null : getView().findViewById(id);
    }

    @Override
    public View viewWith(Object tag) {
        return getView() == null ? null : getView().findViewWithTag(tag);
    }

    @Override
    public String host() {
        return getClass().getSimpleName();
    }

    @Override
    public void toastMsg(@NonNull String msg) {
        TipToast.shortTip(msg);
    }

    @Override
    public void toastMsg(@StringRes int msgResId) {
        TipToast.shortTip(getString(msgResId));
    }

    @Override
    public void processingDialog() {
        processingDialog(R.string.toast_loading);
    }

    @Override
    public void processingDialog(@StringRes int msgResId) {
        ProgressDialogUtils.show(visitActivity(), getString(msgResId));
    }

    @Override
    public void dismissProcessingDialog() {
        ProgressDialogUtils.dismiss();
    }
}
