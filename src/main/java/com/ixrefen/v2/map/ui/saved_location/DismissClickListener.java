/*
 * Closes the saved-location options dialog without calling its listener; it is attached to the
 * dialog's exit row.
 */
package com.ixrefen.v2.map.ui.saved_location;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final SavedLocationOptionsDialog dialog;

    DismissClickListener(SavedLocationOptionsDialog dia) {
        dialog = dia;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
