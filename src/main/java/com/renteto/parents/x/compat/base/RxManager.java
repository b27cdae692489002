package com.renteto.parents.x.compat.base;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class RxManager {

    private CompositeSubscription mCompositeDisposable = new CompositeSubscription();

    public void register(Subscription subscription){
        if (mCompositeDisposable == null) mCompositeDisposable = new CompositeSubscription();
        mCompositeDisposable.add(subscription);
    }


    /**
     * Unsubscribes everything registered so far; anything registered after this call goes
     * into a fresh CompositeSubscription.
     */
    public void unSubscribe() {
        if (mCompositeDisposable == null) return;
        if (mCompositeDisposable.isUnsubscribed()) return;
        mCompositeDisposable.unsubscribe();
        mCompositeDisposable = null;
    }
}
