/*
 * RxJava subscriber base that leaves only onNext to subclasses, ignoring completion and printing
 * errors.
 */
package com.renteto.parents.x.utils.rx;

import rx.Subscriber;

/**
 * 只关心 onNext 的订阅者:完成时不做事,出错时打印异常
 */
public abstract class ObjectObserver<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }
}
