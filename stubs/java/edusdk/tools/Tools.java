// Stand-in for the live-classroom SDK (edusdk) tools: the progress dialog shown while joining.
package edusdk.tools;

import android.app.Activity;
import android.app.ProgressDialog;

public class Tools {
    private static ProgressDialog progressDialog;

    public static void ShowProgressDialog(Activity activity, String message) {
        HideProgressDialog();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void HideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }
}
