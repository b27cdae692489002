package com.renteto.parents.common.rx;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * App-wide event bus: post hands an event to every current subscriber of its type.
 */
public class RxBus {
    private static final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());

    public static void post(Object event) {
        bus.onNext(event);
    }

    public static <T> Observable<T> toObservable(Class<T> eventType) {
        return bus.ofType(eventType);
    }
}
