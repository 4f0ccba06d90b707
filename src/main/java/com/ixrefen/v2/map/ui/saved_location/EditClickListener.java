/*
 * Handles the options dialog's edit row. It calls the listener's edit callback when a listener is
 * set, then dismisses the dialog.
 */
package com.ixrefen.v2.map.ui.saved_location;

import android.view.View;

class EditClickListener implements View.OnClickListener {
    final SavedLocationOptionsDialog dialog;

    EditClickListener(SavedLocationOptionsDialog dia) {
        dialog = dia;
    }

    @Override
    public void onClick(View v) {
        if (dialog.listener != null)
            dialog.listener.onEdit();
        dialog.dismiss();
    }
}
