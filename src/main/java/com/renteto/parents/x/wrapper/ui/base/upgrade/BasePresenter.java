package com.renteto.parents.x.wrapper.ui.base.upgrade;

import java.lang.ref.WeakReference;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter of one screen. Requests and event subscriptions added here end when the screen
 * detaches, so no answer reaches a screen that is gone.
 */
public abstract class BasePresenter<V extends BaseView> {
    private WeakReference<V> viewRef;
    private CompositeSubscription compositeSubscription;

    public void attachView(V view) {
        viewRef = new WeakReference<>(view);
        registerObservers();
    }

    public void detachView() {
        if (compositeSubscription != null) {
            compositeSubscription.unsubscribe();
            compositeSubscription = null;
        }
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }

    /**
     * Subscribes to the app events this screen follows; runs once the view is attached.
     */
    protected void registerObservers() {
    }

    public V getView() {
        return viewRef == null ? null : viewRef.get();
    }

    public boolean isViewAttaching() {
        return getView() != null;
    }

    public void addSubscription(Subscription subscription) {
        if (subscription == null) return;
        if (compositeSubscription == null || compositeSubscription.isUnsubscribed()) {
            compositeSubscription = new CompositeSubscription();
        }
        compositeSubscription.add(subscription);
    }
}
