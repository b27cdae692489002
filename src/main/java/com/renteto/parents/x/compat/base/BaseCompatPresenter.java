/*
 * Holds a presenter's model and view between attachMV and detachMV. Attaching builds the model
 * through getModel, stores the view and then calls onStart. Detaching unsubscribes everything
 * registered with mRxManager and drops both references.
 */
package com.renteto.parents.x.compat.base;

import android.support.annotation.NonNull;

public abstract class BaseCompatPresenter<M, V> {
    protected M mIModel;
    protected V mIView;
    protected RxManager mRxManager = new RxManager();

    public void attachMV(@NonNull V v) {
        mIModel = getModel();
        mIView = v;
        onStart();
    }

    public abstract void onStart();

    public void detachMV() {
        mRxManager.unSubscribe();
        mIView = null;
        mIModel = null;
    }

    protected abstract M getModel();
}
