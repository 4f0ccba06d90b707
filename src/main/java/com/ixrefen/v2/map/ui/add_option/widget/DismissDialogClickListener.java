/*
 * Dismisses the dialog it was built with, whichever view was clicked.
 */
package com.ixrefen.v2.map.ui.add_option.widget;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    final AddImageView addImageView;
    final Dialog dialog;

    DismissDialogClickListener(AddImageView addImageView, Dialog dialog) {
        this.addImageView = addImageView;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The clicked view is ignored; only the stored dialog is dismissed.
        this.dialog.dismiss();
    }
}
