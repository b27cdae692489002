/*
 * Observer whose response, failure and status-failure callbacks all do nothing, for requests whose
 * outcome the caller ignores.
 */
package com.renteto.parents.x.wrapper.api.wrapper;

import com.renteto.parents.api.observers.RxNetworkResponseObserver;

public class EmptyObserver<T> extends RxNetworkResponseObserver<T> {
    @Override
    public void onResponseFail(String message) {}

    @Override
    public void onResponse(T response) {}

    @Override
    public void onResponseStatusFail(String code, String message) {}
}
