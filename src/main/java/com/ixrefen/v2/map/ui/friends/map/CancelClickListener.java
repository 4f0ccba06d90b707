/*
 * Handles the setup dialog's cancel button. It tells the dialog's listener, if one was set, and
 * then dismisses the dialog either way.
 */
package com.ixrefen.v2.map.ui.friends.map;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final FriendSetupDialog dialog;

    CancelClickListener(FriendSetupDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.listener != null) {
            dialog.listener.onCancel();
        }
        dialog.dismiss();
    }
}
