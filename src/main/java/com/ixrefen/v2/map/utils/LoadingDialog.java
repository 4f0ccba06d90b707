/*
 * Holds one progress dialog per instance, built on the first show and reused afterwards with a new
 * message. The user cannot cancel it, so dismiss must be called.
 */
package com.ixrefen.v2.map.utils;

import android.app.Activity;
import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * A modal progress dialog with a message, shown while a request runs.
 */
public class LoadingDialog {

    private final Context context;
    private MaterialDialog dialog;

    public LoadingDialog(Context context) {
        this.context = context;
    }

    public void show(int messageResId) {
        show(context.getString(messageResId));
    }

    public void show(String message) {
        // A finishing activity cannot show a dialog, so the call does nothing.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (dialog == null) {
            dialog = new MaterialDialog.Builder(context)
                    .content(message)
                    .progress(true, 0)
                    .cancelable(false)
                    .build();
        } else {
            dialog.setContent(message);
        }
        // A second show while the dialog is visible only updates the text.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
