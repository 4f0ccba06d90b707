/*
 * Handles the options dialog's delete row. It calls the dialog's listener only if one was given,
 * then always closes the dialog.
 */
package com.ixrefen.v2.map.ui.saved_location;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {
    final SavedLocationOptionsDialog dialog;

    DeleteClickListener(SavedLocationOptionsDialog dia) {
        dialog = dia;
    }

    @Override
    public void onClick(View v) {
        if (dialog.listener != null) {
            dialog.listener.onDelete();
        }
        dialog.dismiss();
    }
}
