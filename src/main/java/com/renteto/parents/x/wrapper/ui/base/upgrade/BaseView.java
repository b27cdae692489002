package com.renteto.parents.x.wrapper.ui.base.upgrade;

import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.renteto.parents.common.framework.View;

/**
 * What every presenter may ask of its screen: tips, the loading dialog and the screen's name.
 */
public interface BaseView extends View {

    /**
     * Name of the screen, matched against the host of events meant for one screen only.
     */
    String host();

    void toastMsg(@NonNull String msg);

    void toastMsg(@StringRes int msgResId);

    void processingDialog();

    void processingDialog(@StringRes int msgResId);

    void dismissProcessingDialog();
}
