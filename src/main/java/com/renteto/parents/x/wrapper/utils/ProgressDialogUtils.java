package com.renteto.parents.x.wrapper.utils;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * The one loading dialog of the app. Showing it on another screen closes the one shown before;
 * dismiss closes whichever is showing.
 */
public class ProgressDialogUtils {
    private static ProgressDialog dialog;

    public static void show(Activity activity, String message) {
        if (activity == null || activity.isFinishing()) return;
        if (dialog != null && dialog.getOwnerActivity() != activity) {
            dismiss();
        }
        if (dialog == null) {
            dialog = new ProgressDialog(activity);
            dialog.setOwnerActivity(activity);
            dialog.setCanceledOnTouchOutside(false);
        }
        dialog.setMessage(message);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public static void dismiss() {
        if (dialog != null) {
            try {
                if (dialog.isShowing()) dialog.dismiss();
            } catch (IllegalArgumentException e) {
                // The window of a screen already gone can't be removed any more.
            }
            dialog = null;
        }
    }

    /**
     * Closes the dialog only when it belongs to this screen, as that screen goes away.
     */
    public static void dismiss(Activity activity) {
        if (dialog != null && dialog.getOwnerActivity() == activity) {
            dismiss();
        }
    }
}
