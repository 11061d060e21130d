/*
 * Both methods share one static field. Dismiss hides the dialog only if it is showing and always
 * clears the field, so calling it with nothing open is harmless. The dialog cannot be cancelled by
 * back or by an outside tap.
 */
package com.health.ayurveda.retrofit;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * The one progress dialog the app shows at a time: a new one replaces the one showing.
 */
public class ProgressDialogLoader {
    private static ProgressDialog progressDialog;

    public static void progressdialog_creation(Activity activity, String message) {
        progressdialog_dismiss();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void progressdialog_dismiss() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }
}
