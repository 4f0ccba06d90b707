/*
 * Passes a tap on the change-name option to the dialog's listener when one is set, then closes the
 * dialog in every case.
 */
package com.ixrefen.v2.map.ui.friends.setting;

import android.view.View;

class ChangeNameClickListener implements View.OnClickListener {

    final GroupSettingDialog dialog;

    ChangeNameClickListener(GroupSettingDialog dialog) {this.dialog = dialog;}

    @Override
    public void onClick(View v) {
        if (dialog.listener != null) {
            dialog.listener.onChangeNameClick();
        }
        dialog.dismiss();
    }
}
