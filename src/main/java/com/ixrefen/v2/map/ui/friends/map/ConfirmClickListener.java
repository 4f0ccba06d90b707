/*
 * Handles the setup dialog's confirm button. It passes the typed group name and the private switch
 * state to the dialog's listener, if one was set, and always dismisses the dialog afterwards.
 */
package com.ixrefen.v2.map.ui.friends.map;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final FriendSetupDialog dialog;

    ConfirmClickListener(FriendSetupDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.listener != null) {
            dialog.listener.onConfirm(dialog.groupNameEdit.getText().toString(), dialog.privateSwitch.isChecked());
        }
        dialog.dismiss();
    }
}
