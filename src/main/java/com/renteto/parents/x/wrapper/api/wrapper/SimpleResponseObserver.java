package com.renteto.parents.x.wrapper.api.wrapper;

import com.renteto.parents.api.observers.RxNetworkResponseObserver;
import com.renteto.parents.common.utils.Logger;
import com.renteto.parents.common.utils.TipToast;
import com.renteto.parents.x.wrapper.utils.ProgressDialogUtils;

/**
 * Response observer for presenters: only onResponse is required; a failure that the caller does
 * not handle itself is shown to the parent as a tip (callers that must stay quiet override these
 * with empty bodies). The loading dialog a presenter opened for the request closes as its answer
 * arrives.
 */
public abstract class SimpleResponseObserver<T> extends RxNetworkResponseObserver<T> {

    @Override
    public void onBeforeResponseOperation() {
        ProgressDialogUtils.dismiss();
    }

    @Override
    public void onResponseFail(String msgCode) {
        Logger.BnhLogger.logger.w(TAG, "Request failed: %s", msgCode);
        TipToast.shortTip(msgCode);
    }

    @Override
    public void onResponseStatusFail(String status, String message) {
        Logger.BnhLogger.logger.w(TAG, "Request answered %s: %s", status, message);
        TipToast.shortTip(message);
    }
}
